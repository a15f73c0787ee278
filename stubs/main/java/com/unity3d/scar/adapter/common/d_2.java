// Stand-in for Unity ads' (obfuscated) SCAR error handler (not served).
package com.unity3d.scar.adapter.common;

public interface d_2<T> {

    void handleError(T error);
}
