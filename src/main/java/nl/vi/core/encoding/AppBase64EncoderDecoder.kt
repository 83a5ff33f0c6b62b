package nl.vi.core.encoding

import android.util.Base64

object AppBase64EncoderDecoder {

    fun encodeToBase64(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /**
     * Decoding is not built here: the values it would be applied to are hidden strings.
     */
    fun decodeFromBase64(value: String): String =
        throw UnsupportedOperationException("Base64 decoding is not available")
}
