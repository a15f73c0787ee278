// Stand-in for Unity ads' SCAR error handler (not served).
package com.unity3d.scar.adapter.common;

public interface AdsErrorHandler<T> {

    void handleError(T error);
}
