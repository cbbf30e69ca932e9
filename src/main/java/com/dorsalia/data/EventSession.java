/*
 * Gson model of one session. SessionCell shows its title and venue, formats its start and end
 * strings with getTime, and opens the session's detail screen by its id.
 */
package com.dorsalia.data;

import java.util.List;

/**
 * A session of the event. isBookmarked and rsvpCode (null without an RSVP) are the signed-in
 * user's own state.
 */
public class EventSession {
    private long id;
    private String title;
    private String description;
    private String startDate;
    private String endDate;
    private String venue;
    /**
     * The seat count defaults to 0 when the JSON omits it.
     */
    private int seatsLeft;
    /**
     * The list stays null when the JSON has no picture URLs.
     */
    private List<String> pictureUrls;
    private boolean isBookmarked;
    private String rsvpCode;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getStartDate() { return startDate; }
    public String getEndDate() { return endDate; }
    public String getVenue() { return venue; }
    public int getSeatsLeft() { return seatsLeft; }
    public List<String> getPictureUrls() { return pictureUrls; }
    public boolean isBookmarked() { return isBookmarked; }
    public String getRsvpCode() { return rsvpCode; }
}
