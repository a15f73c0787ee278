// Stand-in for the (not served) Open Measurement SDK's ad session, as the inline ad controller uses
// it: finish() finishes the session and release() lets it go. No measurement runs here, so both
// have nothing to end.
package com.iab.omid.library.yoc.adsession;

public class AdSession {
    public void finish() {
    }

    public void release() {
    }
}
