/*
 * Plain holder for a position, a key, a group and a group type, with getters and setters for all
 * four fields; nothing here derives or checks values.
 */
package com.valnozo.totality.modal;

public class Entry {
    public int position;
    public String key, group,groupType;

    /**
     * Leaves position at 0 and the three strings null.
     */
    public Entry() { }

    public Entry(int position, String key, String group, String groupType) {
        this.position = position;
        this.key = key;
        this.group = group;
        this.groupType = groupType;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return position;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
