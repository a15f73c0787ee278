// Stand-in for the FeedAd SDK's shared user settings (not served): user id, age and gender, one instance for the SDK.
package com.zalnenor.android.min;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class UserSettings {

    public static UserSettings instance;

    public final AtomicReference<String> userId = new AtomicReference<>();
    public final AtomicInteger userAge = new AtomicInteger();
    public final AtomicReference<UserGender> userGender = new AtomicReference<>(UserGender.UserGenderUnknown);
}
