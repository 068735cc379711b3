/*
 * Holds one video's display name and file path as read by MediaUtils.loadVideos(); both are final
 * and never change.
 */
package com.ixsanor.film.player.entity;

/**
 * A video of the device's media store.
 */
public class MediaModel {
    private final String name;
    private final String path;

    public MediaModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
