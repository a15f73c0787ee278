// Stand-in for the Melnoto RTB SDK's RTBDSPBannerDelegate protocol (not served); the project's contracts only name it.
package com.melnoto.sdk.protocols;

public interface RTBDSPBannerDelegate {
}
