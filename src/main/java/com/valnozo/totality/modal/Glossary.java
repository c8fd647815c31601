package com.valnozo.totality.modal;

import b.k.c.o.b_2;
import b.k.c.o.g_2;
import b.k.c.o.j_2;

@j_2
public class Glossary {
    public String bullet, color, content, image, title;

    @g_2
    public b_2 dataSnapshot;

    @g_2
    public String glossaryKey;

    public Glossary() {
    }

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

    @g_2
    public b_2 getDataSnapshot() {
        return this.dataSnapshot;
    }

    @g_2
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

    @g_2
    public void setDataSnapshot(b_2 dataSnapshot) {
        this.dataSnapshot = dataSnapshot;
    }

    @g_2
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
