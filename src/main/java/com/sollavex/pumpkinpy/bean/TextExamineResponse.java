/*
 * Holds a text check result as a label, a suggestion, a plain list of keyword strings and a list
 * of ExamineResponse entries, all mutable with no logic. Nothing keeps the two lists in step, so
 * either can be null or differ in length.
 */
package com.sollavex.pumpkinpy.bean;

import java.util.List;

public class TextExamineResponse {

    private List<String> keywordlist;
    private List<ExamineResponse> keywords;
    private String label;
    private String suggestion;

    public List<String> getKeywordlist() {
        return keywordlist;
    }

    public List<ExamineResponse> getKeywords() {
        return keywords;
    }

    public String getLabel() {
        return label;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setKeywordlist(List<String> keywordlist) {
        this.keywordlist = keywordlist;
    }

    public void setKeywords(List<ExamineResponse> keywords) {
        this.keywords = keywords;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
