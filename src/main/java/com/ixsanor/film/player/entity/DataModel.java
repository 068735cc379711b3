package com.ixsanor.film.player.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A film row: its title and its HTML content. Saved with LitePal when the user opens it.
 */
public class DataModel extends LitePalSupport implements Serializable {
    private String title;
    private String content;

    public DataModel() {
    }

    public DataModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
