/*
 * Contract for storing and reading nullable strings by key; the caller chooses the fallback passed
 * to getString.
 */
package storage

/**
 * Strings kept under keys.
 */
interface KeyValueStore {
    fun putString(key: String, value: String?)

    fun getString(key: String, defaultValue: String?): String?
}
