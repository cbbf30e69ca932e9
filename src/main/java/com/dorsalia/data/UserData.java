/*
 * Gson model of a user, used for attendees, comment authors and the signed-in account in a
 * LoginResponse.
 */
package com.dorsalia.data;

import java.util.List;

public class UserData {
    private long id;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Profile and settings each arrive under their own "data" key, so callers read them as
     * getProfile().getData() and getSetting().getData().
     */
    private DataResponse<UserProfile> profile;
    private DataResponse<UserSetting> setting;

    public long getId() { return id; }
    public String getEmail() { return email; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public DataResponse<UserProfile> getProfile() { return profile; }
    public DataResponse<UserSetting> getSetting() { return setting; }
}
