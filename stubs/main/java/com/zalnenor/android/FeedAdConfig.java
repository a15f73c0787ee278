// Stand-in for the FeedAd SDK's FeedAdConfig (not served): the user's id, age and gender, built by a builder.
package com.zalnenor.android;

public class FeedAdConfig {

    public enum Gender { Male, Female, Unknown }

    private final String userId;
    private final int userAge;
    private final Gender userGender;

    private FeedAdConfig(Builder builder) {
        this.userId = builder.userId;
        this.userAge = builder.userAge;
        this.userGender = builder.userGender;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUserId() {
        return userId;
    }

    public int getUserAge() {
        return userAge;
    }

    public Gender getUserGender() {
        return userGender;
    }

    public static class Builder {

        private String userId;
        private int userAge;
        private Gender userGender = Gender.Unknown;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUserAge(int userAge) {
            this.userAge = userAge;
            return this;
        }

        public Builder setUserGender(Gender userGender) {
            this.userGender = userGender;
            return this;
        }

        public FeedAdConfig build() {
            return new FeedAdConfig(this);
        }
    }
}
