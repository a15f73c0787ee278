// Stand-in for Unity ads' SCAR load/initialize result listener (not served); the project only passes it on.
package adloader;

public interface ResultListener {
}
