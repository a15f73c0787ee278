/*
 * Exposes the SDK version string; SdkVersionInfo returns its core version name.
 */
package ad.support;

import androidx.annotation.NonNull;

public interface SdkVersionProvider {
  @NonNull
  String getVersion();
}
