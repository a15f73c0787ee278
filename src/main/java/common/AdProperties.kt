/*
 * Holds key-value pairs for the current ad in one JSON object per target (creative, placement,
 * user), created on first use; clear drops all of them at once.
 */
package common

import org.json.JSONObject
import java.util.EnumMap

/**
 * Values known about the current ad, one JSON object for each of its creative, placement and user.
 */
class AdProperties {
    enum class ModifierTarget { CREATIVE, PLACEMENT, USER }

    /**
     * EnumMap keeps one entry per target, iterated in the enum's declaration order.
     */
    private val values = EnumMap<ModifierTarget, JSONObject>(ModifierTarget::class.java)

    fun set(target: ModifierTarget, key: String, value: Any?) {
        // The target's object is created on its first put; org.json removes the key when value is
        // null.
        values.getOrPut(target) { JSONObject() }.put(key, value)
    }

    /** Forgets the previous ad's values before the manager requests a new one. */
    fun clear(manager: Any) = values.clear()
}
