/*
 * Gson target for a body whose "data" holds one EventSession, its detail.
 */
package com.dorsalia.data;

public class SessionDetailResponse extends DataResponse<EventSession> {
}
