/*
 * Gson model of one comment; the author is a UserResponse, so its user sits under a nested "data"
 * key.
 */
package com.dorsalia.data;

public class Comment {
    private long id;
    private String comment;
    private String giphyUrl;
    private String createdAt;
    private UserResponse user;

    public long getId() { return id; }
    public String getComment() { return comment; }
    public String getGiphyUrl() { return giphyUrl; }
    public String getCreatedAt() { return createdAt; }
    public UserResponse getUser() { return user; }
}
