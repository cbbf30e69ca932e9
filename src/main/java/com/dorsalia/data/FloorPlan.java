/*
 * Gson model of one floor plan, shown by FloorPlanCell as a name and a picture.
 */
package com.dorsalia.data;

public class FloorPlan {
    private long id;
    private String name;
    private String pictureUrl;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getPictureUrl() { return pictureUrl; }
}
