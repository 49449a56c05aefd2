/*
 * Holds a title and content plus two boolean flags, all set at construction; the flags are read
 * through isSelect() and isShowAll() and written through setSelect and setShowAll, following the
 * JavaBean naming for boolean properties.
 */
package com.sollavex.pumpkinpy.bean.model;

public class TextExampleModel {

    private String title;
    private String content;
    private boolean isSelect;
    private boolean isShowAll;

    public TextExampleModel(String title, String content, boolean isSelect, boolean isShowAll) {
        this.title = title;
        this.content = content;
        this.isSelect = isSelect;
        this.isShowAll = isShowAll;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The parameter is named select rather than isSelect, so the field can be assigned without a
     * this prefix.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
