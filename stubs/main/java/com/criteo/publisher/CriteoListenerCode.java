// Stand-in for the Criteo SDK's listener status enum (not served).
package com.criteo.publisher;

public enum CriteoListenerCode {
  VALID,
  INVALID,
  INVALID_CREATIVE,
  CLICK
}
