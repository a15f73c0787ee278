/*
 * Gson model for a team's kit colours and kit identifiers, each read from a lowercase JSON key
 * into a boxed Integer. Colours are held as separate fields in triples whose names end in R, G and
 * B. Only the TeamColorPrim, TeamColorSec and JerseyNumberColorPrim triples have getters, so a
 * caller builds one colour from three calls.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamColors {
    /**
     * Read each triple as a whole: any one component is null when its key is absent, so a caller
     * combining them has to check all three.
     */
    @SerializedName("teamcolorsecr")
    @Expose
    private Integer teamColorSecR;
    @SerializedName("teamcolorsecg")
    @Expose
    private Integer teamColorSecG;
    @SerializedName("teamcolorsecb")
    @Expose
    private Integer teamColorSecB;
    @SerializedName("jerseynumbercolorsecr")
    @Expose
    private Integer jerseyNumberColorSecR;
    @SerializedName("jerseynumbercolorsecg")
    @Expose
    private Integer jerseyNumberColorSecG;
    @SerializedName("jerseynumbercolorsecb")
    @Expose
    private Integer jerseyNumberColorSecB;
    @SerializedName("jerseynumbercolorprimr")
    @Expose
    private Integer jerseyNumberColorPrimR;
    @SerializedName("jerseynumbercolorprimg")
    @Expose
    private Integer jerseyNumberColorPrimG;
    @SerializedName("jerseynumbercolorprimb")
    @Expose
    private Integer jerseyNumberColorPrimB;
    @SerializedName("teamcolorprimr")
    @Expose
    private Integer teamColorPrimR;
    @SerializedName("teamcolorprimg")
    @Expose
    private Integer teamColorPrimG;
    @SerializedName("teamcolorprimb")
    @Expose
    private Integer teamColorPrimB;
    @SerializedName("teamcolortertr")
    @Expose
    private Integer teamColorTertR;
    @SerializedName("teamcolortertg")
    @Expose
    private Integer teamColorTertG;
    @SerializedName("teamcolortertb")
    @Expose
    private Integer teamColorTertB;
    /**
     * The keys for this triple end in "terr", "terg" and "terb", unlike the teamcolortert keys
     * above, and must match the JSON exactly or Gson leaves the field null.
     */
    @SerializedName("jerseynumbercolorterr")
    @Expose
    private Integer jerseyNumberColorTertR;
    @SerializedName("jerseynumbercolorterg")
    @Expose
    private Integer jerseyNumberColorTertG;
    @SerializedName("jerseynumbercolorterb")
    @Expose
    private Integer jerseyNumberColorTertB;
    @SerializedName("jerseynamecolorr")
    @Expose
    private Integer jerseyNameColorR;
    @SerializedName("jerseynamecolorg")
    @Expose
    private Integer jerseyNameColorG;
    @SerializedName("jerseynamecolorb")
    @Expose
    private Integer jerseyNameColorB;
    /**
     * The kit and team identifiers and version_id are read from JSON but have no getters, so they
     * are reachable only inside this class or through reflection.
     */
    @SerializedName("teamkittypetechid")
    @Expose
    private Integer teamKitTypeTechId;
    @SerializedName("teamkitid")
    @Expose
    private Integer teamKitId;
    @SerializedName("teamtechid")
    @Expose
    private Integer teamTechId;
    @SerializedName("version_id")
    @Expose
    private Integer versionId;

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
