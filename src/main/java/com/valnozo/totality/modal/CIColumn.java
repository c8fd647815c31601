/*
 * Firebase model of a column with a name; colKey holds the node key, set by the caller and
 * excluded from reads and writes.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class CIColumn {

    @Exclude
    public String colKey;

    public String name;

    public CIColumn() {
    }

    public String getName() {
        return name;
    }

    public void setColKey(String colKey) {
        this.colKey = colKey;
    }

    @Exclude
    public String getKey() {
        return colKey;
    }
}
