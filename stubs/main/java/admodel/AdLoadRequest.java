// Stand-in for Unity ads' SCAR ad load request (not served); the project only passes it on.
package admodel;

public class AdLoadRequest {
}
