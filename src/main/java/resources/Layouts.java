/*
 * Constant alias for the full-screen ad layout resource id.
 */
package resources;

import com.fcm.R;

/**
 * Layouts of the ad pieces.
 */
public final class Layouts {

  public static final int fullscreenActivity = R.layout.rtb_fullscreen_activity;

  private Layouts() {
  }
}
