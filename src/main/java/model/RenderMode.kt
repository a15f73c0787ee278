package model

/**
 * What renders the ad: an Android view holding a web view.
 */
enum class RenderMode { ANDROID_VIEW }
