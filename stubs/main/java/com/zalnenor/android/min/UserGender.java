// Stand-in for the FeedAd SDK's user gender values (not served).
package com.zalnenor.android.min;

public enum UserGender {
    UserGenderMale,
    UserGenderFemale,
    UserGenderUnknown
}
