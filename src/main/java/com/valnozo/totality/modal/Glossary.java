/*
 * Holds one glossary entry as a Firebase Realtime Database record. Title, content, image, bullet
 * and color are read and written through the public fields and bean accessors. The snapshot and
 * key fields are marked @Exclude, so they live only in memory. Unknown stored keys are skipped on
 * read because of @IgnoreExtraProperties.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Glossary {
    public String bullet, color, content, image, title;

    @Exclude
    public DataSnapshot dataSnapshot;

    @Exclude
    public String glossaryKey;

    /**
     * Firebase's mapper needs this no-argument constructor to build the object before it fills in
     * fields from a snapshot.
     */
    public Glossary() {
    }

    /**
     * Leaves color null; only the four given fields are set.
     */
    public Glossary(String title, String content, String image, String bullet) {
        this.title = title;
        this.content = content;
        this.image = image;
        this.bullet = bullet;
    }

    public String getBullet() {
        return this.bullet;
    }

    public String getColor() {
        return this.color;
    }

    public String getContent() {
        return this.content;
    }

    @Exclude
    public DataSnapshot getDataSnapshot() {
        return this.dataSnapshot;
    }

    @Exclude
    public String getGlossaryKey() {
        return this.glossaryKey;
    }

    public String getImage() {
        return this.image;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBullet(String bullet) {
        this.bullet = bullet;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Exclude
    public void setDataSnapshot(DataSnapshot dataSnapshot) {
        this.dataSnapshot = dataSnapshot;
    }

    @Exclude
    public void setGlossaryKey(String glossaryKey) {
        this.glossaryKey = glossaryKey;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
