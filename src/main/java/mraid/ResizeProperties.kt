/*
 * Parses resize requests. optInt gives 0 for any field that is missing or not numeric, so
 * {"width":320,"height":50} yields offsets 0 and 0.
 */
package mraid

import org.json.JSONObject

/**
 * The size (dp) and the offset (dp, from the ad's default position) an MRAID resize asks for.
 */
data class ResizeProperties(val width: Int, val height: Int, val offsetX: Int, val offsetY: Int) {
    companion object {
        /** Reads mraid.setResizeProperties' object: width, height, offsetX, offsetY. */
        fun fromJson(json: String) = JSONObject(json).let {
            ResizeProperties(it.optInt("width"), it.optInt("height"), it.optInt("offsetX"), it.optInt("offsetY"))
        }
    }
}
