/*
 * Gson target for a body whose "data" holds a list of UserData; Event.attendances uses it.
 */
package com.dorsalia.data;

import java.util.List;

public class AttendanceResponse extends DataResponse<List<UserData>> {
}
