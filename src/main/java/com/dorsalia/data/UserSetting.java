/*
 * Three user settings held as ints rather than booleans; each is 0 when the JSON omits it.
 */
package com.dorsalia.data;

public class UserSetting {
    private int publicInformation;
    private int pushNotification;
    private int emailNotification;

    public int getPublicInformation() { return publicInformation; }
    public int getPushNotification() { return pushNotification; }
    public int getEmailNotification() { return emailNotification; }
}
