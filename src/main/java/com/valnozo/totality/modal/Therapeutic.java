/*
 * Keeps one entry with date, number, problem, process, endpoint and precautions, all as strings
 * stored under one database node. key is excluded so it is never stored; the constructor takes
 * only the six stored values, in field order.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Therapeutic {

    @Exclude
    public String key;
    /**
     * Stored as text; the code here neither parses nor checks its format.
     */
    public String date;
    /**
     * A string, so values compare as text: "10" sorts before "9" when ordered by this field.
     */
    public String no;
    public String problem;
    public String process;
    public String endpoint;
    public String precautions;

    public Therapeutic() {
    }

    public Therapeutic(String date, String no, String problem, String process, String endpoint, String precautions) {
        this.date = date;
        this.no = no;
        this.problem = problem;
        this.process = process;
        this.endpoint = endpoint;
        this.precautions = precautions;
    }

    public String getDate() {
        return date;
    }

    public String getEndpoint() {
        return endpoint;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public String getNo() {
        return no;
    }

    public String getPrecautions() {
        return precautions;
    }

    public String getProblem() {
        return problem;
    }

    public String getProcess() {
        return process;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    @Exclude
    public void setKey(String key) {
        this.key = key;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPrecautions(String precautions) {
        this.precautions = precautions;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setProcess(String process) {
        this.process = process;
    }
}
