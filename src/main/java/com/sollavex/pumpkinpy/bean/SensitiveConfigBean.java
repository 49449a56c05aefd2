/*
 * Groups five SensitiveCheckBean settings, one per field, with getters and setters and no logic;
 * the nested class holds three String flags and an int count, set together by its only
 * constructor. The five fields are independent and each stays null until set, so a caller reading
 * one setting must null-check it before calling its getters.
 */
package com.sollavex.pumpkinpy.bean;

public class SensitiveConfigBean {

    private SensitiveCheckBean piccheck;
    private SensitiveCheckBean pptcheck;
    private SensitiveCheckBean ttscheck;
    private SensitiveCheckBean videocheck;
    private SensitiveCheckBean writecheck;

    public SensitiveCheckBean getPiccheck() {
        return piccheck;
    }

    public SensitiveCheckBean getPptcheck() {
        return pptcheck;
    }

    public SensitiveCheckBean getTtscheck() {
        return ttscheck;
    }

    public SensitiveCheckBean getVideocheck() {
        return videocheck;
    }

    public SensitiveCheckBean getWritecheck() {
        return writecheck;
    }

    public void setPiccheck(SensitiveCheckBean piccheck) {
        this.piccheck = piccheck;
    }

    public void setPptcheck(SensitiveCheckBean pptcheck) {
        this.pptcheck = pptcheck;
    }

    public void setTtscheck(SensitiveCheckBean ttscheck) {
        this.ttscheck = ttscheck;
    }

    public void setVideocheck(SensitiveCheckBean videocheck) {
        this.videocheck = videocheck;
    }

    public void setWritecheck(SensitiveCheckBean writecheck) {
        this.writecheck = writecheck;
    }

    /**
     * Static nested class, so it can be created without an outer SensitiveConfigBean instance, and
     * one object could be assigned to several of the five fields.
     */
    public static class SensitiveCheckBean {

        private String isexaminestatus;
        private String isnoexaminestatus;
        private String isopenthirdcheck;
        /**
         * Plain int, so it reads 0 when never set, and negative values are not rejected.
         */
        private int thirdcheckcount;

        /**
         * Parameters run count first, then isopenthirdcheck, isexaminestatus and
         * isnoexaminestatus, unlike the field order; the three String flags can be swapped without
         * a compile error.
         */
        public SensitiveCheckBean(int thirdcheckcount, String isopenthirdcheck, String isexaminestatus, String isnoexaminestatus) {
            this.thirdcheckcount = thirdcheckcount;
            this.isopenthirdcheck = isopenthirdcheck;
            this.isexaminestatus = isexaminestatus;
            this.isnoexaminestatus = isnoexaminestatus;
        }

        public String getIsexaminestatus() {
            return isexaminestatus;
        }

        public String getIsnoexaminestatus() {
            return isnoexaminestatus;
        }

        public String getIsopenthirdcheck() {
            return isopenthirdcheck;
        }

        public int getThirdcheckcount() {
            return thirdcheckcount;
        }

        public void setIsexaminestatus(String isexaminestatus) {
            this.isexaminestatus = isexaminestatus;
        }

        public void setIsnoexaminestatus(String isnoexaminestatus) {
            this.isnoexaminestatus = isnoexaminestatus;
        }

        public void setIsopenthirdcheck(String isopenthirdcheck) {
            this.isopenthirdcheck = isopenthirdcheck;
        }

        public void setThirdcheckcount(int thirdcheckcount) {
            this.thirdcheckcount = thirdcheckcount;
        }
    }
}
