package ads;

import androidx.annotation.NonNull;

import com.criteo.publisher.h0_2;

/**
 * Receives the outcome of loading an ad (valid, invalid, invalid creative, click).
 */
public interface StatusListener {

  void onStatus(@NonNull h0_2 status);
}
