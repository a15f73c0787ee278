// Stand-in for Unity ads' SCAR base error (not served): an error code, a description,
// the arguments it was raised with, and the domain a subclass names.
package com.unity3d.scar.adapter.common;

public abstract class AdsError {

    private final ScarErrorCode code;
    private final String description;
    private final Object[] errorArguments;

    public AdsError(ScarErrorCode code, String description, Object... errorArguments) {
        this.code = code;
        this.description = description;
        this.errorArguments = errorArguments;
    }

    public abstract String getDomain();

    public ScarErrorCode getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
