/*
 * Holds one filter selection as a plain value object: the filter text, a flag marking it as a
 * default filter, and the key of that default, all public and also reachable through getters and
 * setters.
 */
package com.valnozo.totality.modal;

public class AppliedFilter {
    public String filter,defaultFilterKey;
    public boolean defaultFilter;

    /**
     * The no-argument constructor leaves both strings null and the flag false.
     */
    public AppliedFilter(){}

    public AppliedFilter(String filter, boolean defaultFilter,String defaultFilterKey) {
        this.filter = filter;
        this.defaultFilter = defaultFilter;
        this.defaultFilterKey = defaultFilterKey;
    }

    public String getDefaultFilterKey() {
        return defaultFilterKey;
    }

    public String getFilter() {
        return filter;
    }

    public boolean isDefaultFilter() {
        return defaultFilter;
    }

    public void setDefaultFilter(boolean defaultFilter) {
        this.defaultFilter = defaultFilter;
    }

    public void setDefaultFilterKey(String defaultFilterKey) {
        this.defaultFilterKey = defaultFilterKey;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
