/*
 * Callback that receives one Criteo listener code each time an ad load reports its outcome.
 */
package ads;

import androidx.annotation.NonNull;

import com.criteo.publisher.CriteoListenerCode;

/**
 * Receives the outcome of loading an ad (valid, invalid, invalid creative, click).
 */
public interface StatusListener {

  void onStatus(@NonNull CriteoListenerCode status);
}
