/*
 * App configuration delivered with a LoginResponse: a list of content entries and feature
 * switches. Enable.fbConnect stays false when the JSON omits it.
 */
package com.dorsalia.data;

import java.util.List;

public class Configuration {
    private List<ConfigurationContent> content;
    private Enable enable;

    public List<ConfigurationContent> getContent() { return content; }
    public Enable getEnable() { return enable; }

    public static class Enable {
        private boolean fbConnect;

        public boolean isFbConnect() { return fbConnect; }
    }
}
