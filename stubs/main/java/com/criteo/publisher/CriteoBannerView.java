// Stand-in for the Criteo SDK's banner view (not served); the project only holds references to it.
package com.criteo.publisher;

public class CriteoBannerView {
}
