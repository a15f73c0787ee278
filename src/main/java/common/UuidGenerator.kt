/*
 * Builds name-based UUIDs and gives the pattern a UUID string in canonical form must match.
 */
package common

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID
import java.util.regex.Pattern

/**
 * UUIDs of the first-party user id.
 */
object UuidGenerator {
    val nilUuid: UUID = UUID(0L, 0L)
    /**
     * Matches the canonical 8-4-4-4-12 hex layout in either letter case, anchored at both ends.
     */
    val uuidPattern: Pattern = Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

    /** The name-based (version 5, SHA-1) UUID of [name] in [namespace], as RFC 4122 defines it. */
    fun nameUuid(namespace: UUID, name: String): UUID {
        val digest = MessageDigest.getInstance("SHA-1")
        // The namespace goes into the hash first as 16 big-endian bytes, ByteBuffer's default
        // order, and the UTF-8 name follows.
        digest.update(ByteBuffer.allocate(16).putLong(namespace.mostSignificantBits).putLong(namespace.leastSignificantBits).array())
        val hash = digest.digest(name.toByteArray(Charsets.UTF_8))
        // Keeps the low four bits of byte 6 and sets the version nibble to 5.
        hash[6] = (hash[6].toInt() and 0x0f or 0x50).toByte()
        // Keeps the low six bits of byte 8 and sets the two variant bits to binary 10.
        hash[8] = (hash[8].toInt() and 0x3f or 0x80).toByte()
        // SHA-1 yields 20 bytes; only the first 16 form the UUID, read as two big-endian longs.
        val buffer = ByteBuffer.wrap(hash, 0, 16)
        return UUID(buffer.long, buffer.long)
    }
}
