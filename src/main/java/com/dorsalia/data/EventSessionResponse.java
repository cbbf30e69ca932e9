/*
 * Gson target for a body whose "data" holds a list of EventSession entries.
 */
package com.dorsalia.data;

import java.util.List;

public class EventSessionResponse extends DataResponse<List<EventSession>> {
}
