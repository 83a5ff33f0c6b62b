package nl.vi.core.security

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Encryption {

    /**
     * [hashMD5] function - Returns an MD5 hash in String format
     *
     * @param rawValue as [String] Raw string to md5 hash
     *
     * @return [String]
     */
    fun hashMD5(
        rawValue: String
    ): String {
        // Returns 32 lowercase hex characters, or "" if the MD5 algorithm is unavailable.
        try {
            val instance = MessageDigest.getInstance("MD5").apply {
                update(rawValue.toByteArray(Charsets.UTF_8))
            }
            val messageDigest = instance.digest()
            val hexString = StringBuilder()
            var i = 0
            val len = messageDigest.size
            while (i < len) {
                // The 0xFF mask maps a signed byte to 0..255; toHexString drops leading zeros, so
                // 0x0a gives "a", padded below to "0a".
                var h = Integer.toHexString(0xFF and messageDigest[i].toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
                ++i
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }
}
