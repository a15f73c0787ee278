// Stand-in for Unity ads' SCAR error codes (not served): the codes the adapter raises.
package com.unity3d.scar.adapter.common;

public enum ScarErrorCode {
    SCAR_UNSUPPORTED,
    INTERNAL_LOAD_ERROR,
    QUERY_NOT_FOUND_ERROR,
    INTERNAL_SHOW_ERROR,
    INTERNAL_SIGNALS_ERROR,
    AD_NOT_LOADED_ERROR,
    NO_AD_ERROR
}
