package com.dorsalia.data;

/**
 * Answer of a sign-up or log-in: the user, the API token and the app configuration.
 */
public class LoginResponse extends DataResponse<UserData> {
    private String token;
    private Configuration configuration;

    public String getToken() { return token; }
    public Configuration getConfiguration() { return configuration; }
}
