// Stand-in for the (not served) Open Measurement SDK's ad session, kept under the obfuscated name the
// inline ad controller uses: b() finishes the session and a() lets it go. No measurement runs here,
// so both have nothing to end.
package com.iab.omid.library.yoc.adsession;

public class a_2 {
    public void b() {
    }

    public void a() {
    }
}
