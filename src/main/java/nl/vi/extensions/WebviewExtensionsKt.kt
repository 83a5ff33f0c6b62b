package nl.vi.extensions

import android.annotation.SuppressLint
import android.webkit.WebView

fun WebView.applyWebViewSettingWithOverviewMode() {
    this.settings.javaScriptEnabled = true
    // Pages load zoomed out so their width fits the screen.
    this.settings.loadWithOverviewMode = true
}

/**
 * This Webview extension function configures the WebView settings and properties to allow JavaScript execution
 * and manage how new windows are opened. The WebView is set up to enable JavaScript functionality,
 * which is essential for most modern web content, and to allow automatic handling of JavaScript's
 * `window.open` calls. Without setting `javaScriptCanOpenWindowsAutomatically`, JavaScript functions
 * that attempt to open new windows (such as `window.open`) would be blocked in the WebView, which
 * could disrupt the user experience when loading web pages that rely on such functionality. By
 * enabling this property, we ensure that the WebView will handle these requests seamlessly,
 * preventing them from being blocked or requiring user intervention.
 */
fun WebView.applyWebViewSettingWithScriptCanOpenWindowsAutomatically() {
    settings.run {
        javaScriptEnabled = true
        // Allow JavaScript to open windows automatically.
        // This prevents JavaScript functions like `window.open()` from being blocked in the WebView,
        // which is common in many web pages. The default behavior would be to block such popups,
        // requiring user interaction, but enabling this setting allows the WebView to handle these requests automatically.
        javaScriptCanOpenWindowsAutomatically = true
    }
}

fun WebView.loadEmbeddedDataWithBaseURL(
    baseURL: String,
    data: String,
) {
    // Relative links resolve against baseURL, the empty string is the history URL, and the MIME
    // type and UTF-8 are fixed.
    loadDataWithBaseURL(baseURL, data, "text/html", Charsets.UTF_8.name(), "")
}

/**
 * Load embedded data in the WebView.
 *
 * This function loads HTML content directly into the WebView. The content is
 * provided as a string parameter and is loaded with a MIME type of `"text/html"`
 * and UTF-8 character encoding. The content is loaded with no specific base URL,
 * meaning it will be treated as self-contained HTML and relative links in the content
 * may not work as expected unless they are absolute.
 *
 * @param data The HTML content to be loaded into the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadEmbeddedData(
    data: String,
) {
    // Unless encoding is base64, loadData expects data to be percent-encoded outside safe URL
    // characters, so callers should escape '#' and '%'.
    loadData(data, "text/html", Charsets.UTF_8.name())
}
