/*
 * Mutable holder for one video's id, title, description, publishAt text and thumbnail URL, filled
 * through setters. Favourite sets the same five fields, and VideosAdapter reads them to fill its
 * rows and the player's extras.
 */
package com.ixbelia.ajmalraza.videos.model;

/**
 * One playlist item as ListActivity parses it; publishAt holds the relative time text.
 */
public class Video {

    private String id;
    private String title;
    private String description;
    /**
     * Shown in the row's time view and sent as the "time" extra. It can be null, as
     * ListActivityTest's parse test expects for one item.
     */
    private String publishAt;
    private String thumbnail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
