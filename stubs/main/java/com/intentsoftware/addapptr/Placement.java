// Stand-in for AATKit's Placement (ad mediation SDK, not served).
package com.intentsoftware.addapptr;

public interface Placement {
}
