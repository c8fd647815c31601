package com.valnozo.totality.modal;

import b.k.c.o.g_2;
import b.k.c.o.j_2;

@j_2
public class Therapeutic {

    @g_2
    public String key;
    public String date;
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

    @g_2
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

    @g_2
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
