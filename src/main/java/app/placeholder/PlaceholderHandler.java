/*
 * Empty final class whose only role is implementing the Marker interface.
 */
package app.placeholder;

import app.markers.Marker;

public final class PlaceholderHandler implements Marker {
}
