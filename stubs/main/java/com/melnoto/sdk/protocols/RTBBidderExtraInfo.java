// Stand-in for the Melnoto RTB SDK's bidder extra info (not served); the project's contracts only name it.
package com.melnoto.sdk.protocols;

public class RTBBidderExtraInfo {
}
