// Stand-in for AATKit's Gravite RTB options (ad mediation SDK, not served).
package com.intentsoftware.addapptr;

public class GraviteRTBOptions {

    public GraviteRTBOptions(Boolean forceUseSDK) {
    }
}
