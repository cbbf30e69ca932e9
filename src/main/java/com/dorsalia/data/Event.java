/*
 * Gson model of the event, passed between screens as JSON; SessionCell serializes it into an
 * intent extra. Its dates are kept as the server's strings.
 */
package com.dorsalia.data;

/**
 * The event. isJoined and isMember are the signed-in user's own state; a member holds a ticket.
 */
public class Event {
    private long id;
    private String name;
    private String description;
    private String startDate;
    private String endDate;
    private String pictureUrl;
    private String url;
    private String ticketUrl;
    /**
     * A separate number from the server; nothing here ties it to the size of the attendances list.
     */
    private int totalAttendance;
    private boolean isJoined;
    private boolean isMember;
    /**
     * The attendee list arrives wrapped under "data", so callers read it through
     * getAttendances().getData().
     */
    private AttendanceResponse attendances;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getStartDate() { return startDate; }
    public String getEndDate() { return endDate; }
    public String getPictureUrl() { return pictureUrl; }
    public String getUrl() { return url; }
    public String getTicketUrl() { return ticketUrl; }
    public int getTotalAttendance() { return totalAttendance; }
    public boolean isJoined() { return isJoined; }
    public boolean isMember() { return isMember; }
    public AttendanceResponse getAttendances() { return attendances; }
}
