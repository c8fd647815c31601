/*
 * Groups four MSItem entries, each with a name, two comma-separated strings and two flags. MSItem
 * keeps the raw include and exclude strings for storage and turns them into lists on request. For
 * each direction it reuses one excluded StringList on every call.
 */
package com.valnozo.totality.modal;

import app.util.StringList;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.Arrays;

public class MS {
    public MSItem intellectual, emotional, behaviour, reactions;

    public MSItem getBehaviour() {
        return behaviour;
    }

    public MSItem getEmotional() {
        return emotional;
    }

    public MSItem getIntellectual() {
        return intellectual;
    }

    public MSItem getReactions() {
        return reactions;
    }

    public void setBehaviour(MSItem behaviour) {
        this.behaviour = behaviour;
    }

    public void setEmotional(MSItem emotional) {
        this.emotional = emotional;
    }

    public void setIntellectual(MSItem intellectual) {
        this.intellectual = intellectual;
    }

    public void setReactions(MSItem reactions) {
        this.reactions = reactions;
    }

    @IgnoreExtraProperties
    public static class MSItem {
        public String include, exclude, name;
        public boolean lst, sfft;

        /**
         * Both lists are reused. Each data getter clears and refills the same object, so a list
         * returned earlier changes on the next call.
         */
        @Exclude
        public StringList includeData = new StringList();

        @Exclude
        public StringList excludeData = new StringList();

        public MSItem() {
        }

        public MSItem(String name, String include, String exclude) {
            this.name = name;
            this.include = include;
            this.exclude = exclude;
        }

        public String getExclude() {
            return exclude;
        }

        /**
         * A null exclude gives an empty list. Otherwise the string is split on commas with spaces
         * kept, so "a, b" yields "a" and " b", and split drops trailing empty pieces.
         */
        @Exclude
        public StringList getExcludeData() {
            excludeData.clear();
            if (getExclude() == null) return excludeData;
            excludeData.addAll(new ArrayList(Arrays.asList(getExclude().split(","))));
            return excludeData;
        }

        public String getInclude() {
            return include;
        }

        /**
         * Unlike getExcludeData, this treats a null include as "". Since "".split(",") returns one
         * empty string, the list then holds a single "" element rather than being empty.
         */
        @Exclude
        public StringList getIncludeData() {
            includeData.clear();
            includeData.addAll(new ArrayList(Arrays.asList((getInclude() == null ? "" : getInclude()).split(","))));
            return includeData;
        }

        public String getName() {
            return name;
        }

        public boolean isLst() {
            return lst;
        }

        public boolean isSfft() {
            return sfft;
        }

        public void setExclude(String exclude) {
            this.exclude = exclude;
        }

        public void setInclude(String include) {
            this.include = include;
        }

        public void setLst(boolean lst) {
            this.lst = lst;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSfft(boolean sfft) {
            this.sfft = sfft;
        }
    }
}
