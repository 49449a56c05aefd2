/*
 * Holds a label, a value and a list of ExaminePosResponse positions as mutable fields; the list is
 * stored and returned by reference, so edits made through the getter show in this object.
 */
package com.sollavex.pumpkinpy.bean;

import java.util.List;

public class ExamineResponse {

    private String label;
    private List<ExaminePosResponse> positions;
    private String value;

    public String getLabel() {
        return label;
    }

    public List<ExaminePosResponse> getPositions() {
        return positions;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPositions(List<ExaminePosResponse> positions) {
        this.positions = positions;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
