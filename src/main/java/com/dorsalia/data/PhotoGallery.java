package com.dorsalia.data;

/**
 * One gallery item: type 0 is a photo, type 1 a video.
 */
public class PhotoGallery {
    private long id;
    private int type;
    private String url;

    public long getId() { return id; }
    public int getType() { return type; }
    public String getUrl() { return url; }
}
