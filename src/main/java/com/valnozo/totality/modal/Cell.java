/*
 * Plain pair of a key and its string data.
 */
package com.valnozo.totality.modal;

public class Cell {

    public String key;
    public String data;

    public Cell(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
