/*
 * Holds the context and an optional user id for one ad request; only the user id can be read from
 * here.
 */
package ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A request for an ad made for the application, on behalf of a user when one is known.
 */
public class AdRequest2 {
    @NonNull
    private final Context context;
    @Nullable
    private final String userId;

    public AdRequest2(@NonNull Context context, @Nullable String userId) {
        this.context = context;
        // Null when no user is known.
        this.userId = userId;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }
}
