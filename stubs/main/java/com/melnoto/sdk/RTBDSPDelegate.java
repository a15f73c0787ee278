// Stand-in for the Melnoto RTB SDK's DSP signals delegate (not served); the project's contracts only name it.
package com.melnoto.sdk;

public interface RTBDSPDelegate {
}
