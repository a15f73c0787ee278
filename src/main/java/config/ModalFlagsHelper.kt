/*
 * ConfigHolder keeps one process-wide ad unit id, which only store can change and which is an
 * empty string until store runs.
 */
package config

/**
 * The ad unit whose views the modal activities present.
 */
object ModalFlagsHelper {
    object ConfigHolder {
        var adUnitId = ""
            private set

        fun store(adUnitId: String) {
            this.adUnitId = adUnitId
        }
    }
}
