// Stand-in for AATKit's AppOpenAdPlacement (ad mediation SDK, not served): a full-screen placement.
package com.intentsoftware.addapptr;

public class AppOpenAdPlacement extends FullscreenPlacement {

    AppOpenAdPlacement() {
    }
}
