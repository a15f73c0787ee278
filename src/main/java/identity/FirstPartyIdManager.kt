/*
 * Holds only the log tag; const val makes it a compile-time constant inlined wherever it is used.
 */
package identity

/**
 * The first-party user id, which the manager derives from the app's stored visxSharedUserId and
 * visxSharedNamespace.
 */
object FirstPartyIdManager {
    const val TAG = "FirstPartyIdManager"
}
