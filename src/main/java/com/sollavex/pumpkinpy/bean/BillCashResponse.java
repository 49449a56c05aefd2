/*
 * Describes one page of records: two page flags, an end-row int and a list of BillCashBean rows,
 * where each row acts as either a title row or a content row. The nested bean implements
 * MultiItemEntity so that a multi-type list adapter from the BaseRecyclerViewAdapterHelper library
 * can ask each row for its item type and choose a layout. Nothing here fills or checks the fields;
 * list stays null until set, and the title flag is the only field that changes behavior.
 */
package com.sollavex.pumpkinpy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BillCashResponse {

    /**
     * Plain int, so it reads 0 when never set, which cannot be told apart from a real 0.
     */
    private int endRow;
    private boolean firstPage;
    private boolean lastPage;
    /**
     * Null when never set; callers must check before iterating.
     */
    private List<BillCashBean> list;

    public int getEndRow() {
        return endRow;
    }

    public List<BillCashBean> getList() {
        return list;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setList(List<BillCashBean> list) {
        this.list = list;
    }

    /**
     * One row of the list; every field except the title flag is a String with no parsing, so
     * values stay as unparsed text.
     */
    public static class BillCashBean implements MultiItemEntity {

        /**
         * View-type codes returned by getItemType; the adapter maps each code to a layout, so
         * changing a value here must match the code the adapter registers its layouts under.
         */
        public static final int TYPE_TITLE = 0;
        public static final int TYPE_CONTENT = 1;

        private String crgid;
        private String ctime;
        private String extdata;
        /**
         * Defaults to false, so a row is a content row unless setTitle(true) is called.
         */
        private boolean isTitle;
        private String jb;
        private String ordername;
        private String ordertype;
        private String payid;
        private String paytype;
        private String rctype;
        private String refundje;
        private String rmb;
        private String shicon;
        private String shname;
        private String status;
        private String sviptype;
        private String utime;
        private String viptype;

        public String getCrgid() {
            return crgid;
        }

        public String getCtime() {
            return ctime;
        }

        public String getExtdata() {
            return extdata;
        }

        /**
         * Picks the view type from the flag alone: isTitle true gives TYPE_TITLE (0), false gives
         * TYPE_CONTENT (1); no other field plays a part.
         */
        @Override
        public int getItemType() {
            return isTitle ? TYPE_TITLE : TYPE_CONTENT;
        }

        public String getJb() {
            return jb;
        }

        public String getOrdername() {
            return ordername;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public String getPayid() {
            return payid;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getRctype() {
            return rctype;
        }

        public String getRefundje() {
            return refundje;
        }

        public String getRmb() {
            return rmb;
        }

        public String getShicon() {
            return shicon;
        }

        public String getShname() {
            return shname;
        }

        public String getStatus() {
            return status;
        }

        public String getSviptype() {
            return sviptype;
        }

        public String getUtime() {
            return utime;
        }

        public String getViptype() {
            return viptype;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public void setCrgid(String crgid) {
            this.crgid = crgid;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setExtdata(String extdata) {
            this.extdata = extdata;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public void setOrdername(String ordername) {
            this.ordername = ordername;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public void setPayid(String payid) {
            this.payid = payid;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setRctype(String rctype) {
            this.rctype = rctype;
        }

        public void setRefundje(String refundje) {
            this.refundje = refundje;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }

        public void setShicon(String shicon) {
            this.shicon = shicon;
        }

        public void setShname(String shname) {
            this.shname = shname;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSviptype(String sviptype) {
            this.sviptype = sviptype;
        }

        /**
         * The only way to change the row's view type; the setter is named setTitle while the field
         * is isTitle.
         */
        public void setTitle(boolean title) {
            isTitle = title;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setViptype(String viptype) {
            this.viptype = viptype;
        }
    }
}
