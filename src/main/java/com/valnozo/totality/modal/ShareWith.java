/*
 * Describes one grant of access with a display name and three flags for write, read and remove,
 * which default to false after the no-arg constructor. shareWith is excluded from the database, so
 * the caller sets it separately.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ShareWith {

    @Exclude
    public String shareWith;
    public boolean isWrite;
    public boolean isRead;
    public boolean isRemove;
    public String name;

    public ShareWith() {
    }

    /**
     * Name comes first, then write, read and remove; swapping two booleans compiles without error
     * but grants different rights.
     */
    public ShareWith(String name,boolean isWrite, boolean isRead, boolean isRemove) {
        this.isWrite = isWrite;
        this.isRead = isRead;
        this.isRemove = isRemove;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Exclude
    public String getShareWith() {
        return shareWith;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public boolean isWrite() {
        return isWrite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    @Exclude
    public void setShareWith(String shareWith) {
        this.shareWith = shareWith;
    }

    public void setWrite(boolean write) {
        isWrite = write;
    }
}
