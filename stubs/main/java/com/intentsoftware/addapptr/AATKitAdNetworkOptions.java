// Stand-in for AATKit's per-network options (ad mediation SDK, not served).
package com.intentsoftware.addapptr;

public class AATKitAdNetworkOptions {

    public void setGraviteRTBOptions(GraviteRTBOptions options) {
    }
}
