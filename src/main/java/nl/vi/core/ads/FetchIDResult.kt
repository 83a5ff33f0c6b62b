/*
 * A null error marks a successful fetch; otherwise it holds the exception that was caught.
 */
package nl.vi.core.ads

data class FetchIDResult(
    val error: Exception? = null
) {

}
