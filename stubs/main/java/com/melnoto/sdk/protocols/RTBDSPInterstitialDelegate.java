// Stand-in for the Melnoto RTB SDK's RTBDSPInterstitialDelegate protocol (not served); the project's contracts only name it.
package com.melnoto.sdk.protocols;

public interface RTBDSPInterstitialDelegate {
}
