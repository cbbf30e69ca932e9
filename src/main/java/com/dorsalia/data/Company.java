/*
 * Gson model of a company, shown in CompanyDialog. It has no setters, so instances are filled only
 * by Gson from JSON whose keys match these field names. Keys missing from the JSON leave the
 * fields at zero or null. The four social fields are read independently, and any of them may be
 * absent.
 */
package com.dorsalia.data;

public class Company {
    private long id;
    private String name;
    private String industryField;
    private String description;
    private String companyLogoUrl;
    private String facebookUrl;
    private String twitterUsername;
    private String linkedinUrl;
    private String instagramUsername;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getIndustryField() { return industryField; }
    public String getDescription() { return description; }
    public String getCompanyLogoUrl() { return companyLogoUrl; }
    public String getFacebookUrl() { return facebookUrl; }
    public String getTwitterUsername() { return twitterUsername; }
    public String getLinkedinUrl() { return linkedinUrl; }
    public String getInstagramUsername() { return instagramUsername; }
}
