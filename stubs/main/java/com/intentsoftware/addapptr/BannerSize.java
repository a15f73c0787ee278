// Stand-in for AATKit's BannerSize (ad mediation SDK, not served).
package com.intentsoftware.addapptr;

public enum BannerSize { Banner300x250 }
