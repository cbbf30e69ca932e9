/*
 * Gson model of a user's contact details and picture. Any field the JSON omits stays null, so each
 * one must be checked before use.
 */
package com.dorsalia.data;

public class UserProfile {
    private String phoneNumber;
    private String profilePictureUrl;
    private String facebookUrl;
    private String twitterUsername;
    private String linkedinUrl;
    private String instagramUsername;

    public String getPhoneNumber() { return phoneNumber; }
    public String getProfilePictureUrl() { return profilePictureUrl; }
    public String getFacebookUrl() { return facebookUrl; }
    public String getTwitterUsername() { return twitterUsername; }
    public String getLinkedinUrl() { return linkedinUrl; }
    public String getInstagramUsername() { return instagramUsername; }
}
