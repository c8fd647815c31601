/*
 * Groups a list of Case objects and can render all their names as one string.
 */
package com.valnozo.totality.modal;

import java.util.ArrayList;
import java.util.List;

public class CICell {
    public List<Case> caseList = new ArrayList<>();

    public CICell(){}

    public CICell(List<Case> caseList) {
        this.caseList = caseList;
    }

    /**
     * Appends each trimmed name followed by ",\n": names " A" and "B " give "A,\nB,\n", an empty
     * list gives "", and a null name throws.
     */
    public String getAllCaseInString(){
        String temp = "";
        for(Case item : caseList){
            temp = temp.concat(item.getName().trim()+",\n");
        }
        return temp;
    }

    public List<Case> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<Case> caseList) {
        this.caseList = caseList;
    }
}
