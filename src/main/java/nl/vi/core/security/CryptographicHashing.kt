package nl.vi.core.security

import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.IllegalFormatConversionException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import nl.vi.compose.util.appLogger
import nl.vi.extensions.asDecodedBase64

/**
 * Computes HMAC-SHA256 with a key fixed in this class; the output is lowercase hex.
 */
class CryptographicHashing {
    companion object {
        /**
         * [secretString] field - Secret used as key for generating the sha256 hash value.
         */
        private const val secretString = "ZTMjXRAxAGJ7HMAxTAVrIoCvFCH2VzI2ZNRrMELaDzp="

        /**
         * [algorithm] field - The hashing algorithm to be used
         */
        private const val algorithm = "HmacSHA256"

        /**
         * [generateHMacSha256] function - Generates a hash value based on the sha 256 algorithm.
         *
         * @param data as [String] - The string value on which the generation of the sha 256 hash string is based upon.
         *
         * @return [String] - A [String] value on the basis of the sha 256 algorithm.
         */
        fun generateHMacSha256(
            data: String
        ): String {
            // Stays empty when one of the caught exceptions occurs, so callers see "" as failure.
            var hashValue = ""

            // The key is the UTF-8 bytes of the Base64-decoded text, not the raw decoded bytes;
            // both sides of a signature must derive it the same way.
            try {
                // Secret key for the HMAC operation.
                val secretKey = SecretKeySpec(
                    secretString.asDecodedBase64().toByteArray(Charsets.UTF_8),
                    algorithm
                )

                // Mac generates a cryptographic hash of a message.
                val mac = Mac.getInstance(algorithm)

                // Initialise the mac with the secret key.
                mac.init(secretKey)

                // Hash the message string data.
                val finalResult = mac.doFinal(
                    data.toByteArray(Charsets.UTF_8)
                )

                // Encode to hexadecimal value.
                hashValue = finalResult.asHexValue()
            } catch (e: NoSuchAlgorithmException) {
                // Only these four exceptions are caught and logged; any other exception propagates
                // to the caller.
                log("Error generating sha 256 hash (NoSuchAlgorithmException), cause: ${e.message}")
            } catch (e: InvalidKeyException) {
                log("Error generating sha 256 hash (InvalidKeyException), cause: ${e.message}")
            } catch (e: UnsupportedEncodingException) {
                log("Error generating sha 256 hash (UnsupportedEncodingException), cause: ${e.message}")
            } catch (e: IllegalFormatConversionException) {
                log("Error generating sha 256 hash (IllegalFormatConversionException), cause: ${e.message}")
            }

            // Return the finalised generated string.
            return hashValue
        }

        /**
         * Logging helper function
         */
        private fun log(message: String) = appLogger.log("[${this::class.java.simpleName}] - $message")
    }
}
