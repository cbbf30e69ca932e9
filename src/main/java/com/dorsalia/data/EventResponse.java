/*
 * Gson target for a body whose "data" holds a single Event.
 */
package com.dorsalia.data;

public class EventResponse extends DataResponse<Event> {
}
