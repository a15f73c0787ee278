// Stand-in for Unity ads' SCAR ad metadata (not served): the placement and ad unit an ad is for.
package admodel;

public class AdMetadata {

    private final String placementId;
    private final String adUnitId;

    public AdMetadata(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
