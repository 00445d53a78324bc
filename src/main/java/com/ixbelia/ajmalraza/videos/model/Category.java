package com.ixbelia.ajmalraza.videos.model;

/**
 * One tile of the home grid: a display name, which ListActivity maps to a playlist, and an image
 * resource.
 */
public class Category {

    private String name;
    private int image;

    public Category(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
