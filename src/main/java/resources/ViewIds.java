/*
 * Constant aliases for the ad container and close button view ids.
 */
package resources;

import com.fcm.R;

/**
 * View ids of the ad pieces' layouts.
 */
public final class ViewIds {

  public static final int adContainer = R.id.rtb_ad_container;

  public static final int closeButton = R.id.rtb_close_button;

  private ViewIds() {
  }
}
