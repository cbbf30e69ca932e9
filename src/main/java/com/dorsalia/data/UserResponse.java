/*
 * Gson target for a body whose "data" holds a single UserData.
 */
package com.dorsalia.data;

public class UserResponse extends DataResponse<UserData> {
}
