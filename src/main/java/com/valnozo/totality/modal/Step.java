/*
 * Represents one step by its stored groupType, name and nextGroup, while position, key and
 * group_key are in-memory values excluded from the database. The constructors differ only in how
 * many of these they fill: the shorter ones leave the stored strings null, and the full one sets
 * all six.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Step {
    /**
     * Defaults to 0 when not given, as with the no-arg constructor.
     */
    @Exclude
    public int position;
    @Exclude
    public String key;
    @Exclude
    public String group_key;

    public String groupType;
    public String name;
    public String nextGroup;

    public Step() {
    }

    /**
     * Leaves group_key and all three stored strings null.
     */
    public Step(int position, String key) {
        this.position = position;
        this.key = key;
    }

    public Step(int position, String key, String group_key) {
        this.position = position;
        this.key = key;
        this.group_key = group_key;
    }

    /**
     * Arguments follow field order: the three excluded values first, then the three stored
     * strings.
     */
    public Step(int position, String key, String group_key, String groupType, String name, String nextGroup) {
        this.position = position;
        this.key = key;
        this.group_key = group_key;
        this.groupType = groupType;
        this.name = name;
        this.nextGroup = nextGroup;
    }

    public String getGroupType() {
        return groupType;
    }

    @Exclude
    public String getGroup_key() {
        return group_key;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getNextGroup() {
        return nextGroup;
    }

    @Exclude
    public int getPosition() {
        return position;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextGroup(String nextGroup) {
        this.nextGroup = nextGroup;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
