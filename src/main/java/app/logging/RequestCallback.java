/*
 * Receives the outcome of a request made for an OmidPartner. Success passes the URL and data;
 * failure also passes the cause, which may be null.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import params.OmidParam.OmidPartner;

public interface RequestCallback {
    void onSuccess(@Nullable String url, @Nullable String data, @NonNull OmidPartner partner);

    void onFailure(@Nullable Exception cause, @Nullable String url, @Nullable String data, @NonNull OmidPartner partner);
}
