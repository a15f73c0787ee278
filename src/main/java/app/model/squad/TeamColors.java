package app.model.squad;

import t7.a_2;
import t7.c_2;

/**
 * Each colour role is split into separate R, G and B Integers: primary, secondary and tertiary
 * team colours, and primary, secondary and tertiary jersey number colours, plus the jersey name
 * colour. No range check is made on any channel, and any channel can be null.
 */
public class TeamColors {
    @c_2("teamcolorsecr")
    @a_2
    private Integer teamColorSecR;
    @c_2("teamcolorsecg")
    @a_2
    private Integer teamColorSecG;
    @c_2("teamcolorsecb")
    @a_2
    private Integer teamColorSecB;
    @c_2("jerseynumbercolorsecr")
    @a_2
    private Integer jerseyNumberColorSecR;
    @c_2("jerseynumbercolorsecg")
    @a_2
    private Integer jerseyNumberColorSecG;
    @c_2("jerseynumbercolorsecb")
    @a_2
    private Integer jerseyNumberColorSecB;
    @c_2("jerseynumbercolorprimr")
    @a_2
    private Integer jerseyNumberColorPrimR;
    @c_2("jerseynumbercolorprimg")
    @a_2
    private Integer jerseyNumberColorPrimG;
    @c_2("jerseynumbercolorprimb")
    @a_2
    private Integer jerseyNumberColorPrimB;
    @c_2("teamcolorprimr")
    @a_2
    private Integer teamColorPrimR;
    @c_2("teamcolorprimg")
    @a_2
    private Integer teamColorPrimG;
    @c_2("teamcolorprimb")
    @a_2
    private Integer teamColorPrimB;
    @c_2("teamcolortertr")
    @a_2
    private Integer teamColorTertR;
    @c_2("teamcolortertg")
    @a_2
    private Integer teamColorTertG;
    @c_2("teamcolortertb")
    @a_2
    private Integer teamColorTertB;
    /**
     * These keys end in "colorter" plus r, g or b, unlike the "colortert" team keys, so they must
     * be kept as written.
     */
    @c_2("jerseynumbercolorterr")
    @a_2
    private Integer jerseyNumberColorTertR;
    @c_2("jerseynumbercolorterg")
    @a_2
    private Integer jerseyNumberColorTertG;
    @c_2("jerseynumbercolorterb")
    @a_2
    private Integer jerseyNumberColorTertB;
    @c_2("jerseynamecolorr")
    @a_2
    private Integer jerseyNameColorR;
    @c_2("jerseynamecolorg")
    @a_2
    private Integer jerseyNameColorG;
    @c_2("jerseynamecolorb")
    @a_2
    private Integer jerseyNameColorB;
    @c_2("teamkittypetechid")
    @a_2
    private Integer teamKitTypeTechId;
    @c_2("teamkitid")
    @a_2
    private Integer teamKitId;
    @c_2("teamtechid")
    @a_2
    private Integer teamTechId;
    @c_2("version_id")
    @a_2
    private Integer versionId;

    /**
     * Only the primary and secondary team colours and the primary jersey number colour have
     * getters. Check each channel for null before combining them.
     */
    public Integer getJerseyNumberColorPrimB() {
        return jerseyNumberColorPrimB;
    }

    public Integer getJerseyNumberColorPrimG() {
        return jerseyNumberColorPrimG;
    }

    public Integer getJerseyNumberColorPrimR() {
        return jerseyNumberColorPrimR;
    }

    public Integer getTeamColorPrimB() {
        return teamColorPrimB;
    }

    public Integer getTeamColorPrimG() {
        return teamColorPrimG;
    }

    public Integer getTeamColorPrimR() {
        return teamColorPrimR;
    }

    public Integer getTeamColorSecB() {
        return teamColorSecB;
    }

    public Integer getTeamColorSecG() {
        return teamColorSecG;
    }

    public Integer getTeamColorSecR() {
        return teamColorSecR;
    }
}
