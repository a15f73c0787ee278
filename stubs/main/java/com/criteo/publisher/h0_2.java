// Stand-in for the Criteo SDK's (obfuscated) listener status enum (not served).
package com.criteo.publisher;

public enum h0_2 {
  VALID,
  INVALID,
  INVALID_CREATIVE,
  CLICK
}
