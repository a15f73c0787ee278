package logging

/**
 * Logging options of an ad manager; the remote log of the ad service is not part of this build, so
 * there are none to set yet.
 */
class LogSettings
