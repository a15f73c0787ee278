/*
 * The states an MRAID container reports, named as the standard names them.
 */
package display;

/**
 * MRAID view states.
 */
public enum ViewState {
  LOADING,
  DEFAULT,
  RESIZED,
  EXPANDED,
  HIDDEN
}
