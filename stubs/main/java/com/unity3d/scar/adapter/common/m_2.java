// Stand-in for Unity ads' (obfuscated) SCAR base error (not served): an error code, a description,
// the arguments it was raised with, and the domain a subclass names.
package com.unity3d.scar.adapter.common;

public abstract class m_2 {

    private final c_2 code;
    private final String description;
    private final Object[] errorArguments;

    public m_2(c_2 code, String description, Object... errorArguments) {
        this.code = code;
        this.description = description;
        this.errorArguments = errorArguments;
    }

    public abstract String getDomain();

    public c_2 getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
