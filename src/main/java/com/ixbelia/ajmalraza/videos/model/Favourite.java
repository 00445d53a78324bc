package com.ixbelia.ajmalraza.videos.model;

/**
 * A video kept in the favourites table of MyCustomDb.
 */
public class Favourite extends Video {

    public Favourite(String id, String title, String description, String publishAt, String thumbnail) {
        setId(id);
        setTitle(title);
        setDescription(description);
        setPublishAt(publishAt);
        setThumbnail(thumbnail);
    }
}
