/*
 * One configurable content entry: an id, a label, a url and an html string, the same pair
 * WebViewActivity takes as extras.
 */
package com.dorsalia.data;

public class ConfigurationContent {
    private String id;
    private String label;
    private String url;
    private String html;

    public String getId() { return id; }
    public String getLabel() { return label; }
    public String getUrl() { return url; }
    public String getHtml() { return html; }
}
