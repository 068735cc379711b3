package com.ixsanor.film.player.entity;

/**
 * Posted when the main screen's selected page changes; position is the page index.
 */
public class MessageEvent {
    private final int position;

    public MessageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
