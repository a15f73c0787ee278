/*
 * Plain holder for a team's descriptive details with no Gson annotations; it has one constructor
 * and no setters, so its values are fixed once built.
 */
package app.model.squad;

public class TeamInfo {

    private String name;
    private String abbreviation;
    private String country;
    private String city;
    private String stadium;
    private Integer founded;
    private String logoUrl;
    private String website;

    /**
     * Seven of the eight parameters are Strings passed by position, so swapping, for example, city
     * and country compiles silently; founded is a boxed Integer and may be null.
     */
    public TeamInfo(String name, String abbreviation, String country, String city, String stadium, Integer founded, String logoUrl, String website) {
        this.name = name;
        this.abbreviation = abbreviation;
        this.country = country;
        this.city = city;
        this.stadium = stadium;
        this.founded = founded;
        this.logoUrl = logoUrl;
        this.website = website;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }


    public String getCountry() {
        return country;
    }

    public Integer getFounded() {
        return founded;
    }

    public String getStadium() {
        return stadium;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getWebsite() {
        return website;
    }


    public String getLogoUrl() {
        return logoUrl;
    }
}
