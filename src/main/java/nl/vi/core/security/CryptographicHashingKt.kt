@file:JvmName("CryptographicHashingKt")

package nl.vi.core.security

/**
 * [asHexValue] function - Converts a byte array to a hex value.
 *
 * @return [String]
 */
internal fun ByteArray.asHexValue(): String {
    val hexArray = "0123456789abcdef".toCharArray()
    // Two hex characters per byte, so a 32-byte HMAC gives 64 characters.
    val hexChars = CharArray(this.size * 2)

    for (n in this.indices) {
        val octet = this[n].toInt()
        val index = n * 2

        // Masking with 0xff before the shift stops a negative byte sign-extending; byte -1 becomes
        // 255, giving "ff".
        hexChars[index] = hexArray[octet.and(0xff).ushr(4)]
        hexChars[index + 1] = hexArray[octet.and(0x0f)]
    }

    return String(hexChars)
}
