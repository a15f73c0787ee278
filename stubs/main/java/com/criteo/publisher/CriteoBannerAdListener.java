// Stand-in for the Criteo SDK's banner ad listener (not served): only the callbacks the project calls.
package com.criteo.publisher;

public interface CriteoBannerAdListener {

  void onAdReceived(CriteoBannerView view);

  void onAdFailedToReceive(CriteoErrorCode code);

  void onAdClicked();

  void onAdLeftApplication();
}
