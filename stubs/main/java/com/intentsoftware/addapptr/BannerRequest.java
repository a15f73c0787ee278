// Stand-in for AATKit's BannerRequest (ad mediation SDK, not served).
package com.intentsoftware.addapptr;

import java.util.Set;

public class BannerRequest {

    public BannerRequest(Object delegate) {
    }

    public void setBannerSizes(Set<BannerSize> sizes) {
    }
}
