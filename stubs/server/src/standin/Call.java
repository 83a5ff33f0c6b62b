// Stand-in backend (stubs/server): one request as the path groups read it, and the answers they give.
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Wraps one recorded request for the path handlers. The method, path, original host and body are
 * read once at construction; query and form values are looked up on demand. Handlers test paths
 * with match, get and post, which return the named placeholders or null. They read parameters with
 * query, queries and number, which fall back from the URL query to a url-encoded form body. The
 * json, text, status and ok helpers build the answers. at() lets a handler strip a prefix and
 * match the rest against shorter patterns.
 */
public final class Call {
    /**
     * serializeNulls keeps JSON null members in the output instead of dropping them.
     */
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final String method;
    public final String path;
    /** The host the app meant (from X-Original-Host), "" when called directly. */
    public final String host;
    public final String body;
    /**
     * Used both as the prefix that lets HttpUrl parse the request path and as the text that
     * replaces "{server}" in answers.
     */
    final String base;
    private final HttpUrl url;
    private final RecordedRequest request;
    /**
     * Parsed on first use and null until then.
     */
    private Map<String, List<String>> form;

    Call(RecordedRequest request, String base) {
        this.request = request;
        this.base = base;
        this.method = request.getMethod();
        // getPath() carries the path and query but no scheme or host, so it is joined to base
        // before parsing. If parsing fails, url stays null: path falls back to the raw request
        // path, and query lookups then see only the form.
        HttpUrl u = HttpUrl.parse(base + request.getPath());
        this.url = u;
        this.path = u == null ? request.getPath() : u.encodedPath();
        String h = request.getHeader("X-Original-Host");
        this.host = h == null ? "" : h;
        // Read once here because reading the body buffer consumes it; every later reader uses this
        // string.
        this.body = request.getBody().readUtf8();
    }

    /**
     * Shares request, url and body with the source call, so queries, headers and the body read the
     * same. Only the path differs; the form cache is not carried over and is parsed again on first
     * use.
     */
    private Call(Call from, String path) {
        this.request = from.request;
        this.base = from.base;
        this.method = from.method;
        this.url = from.url;
        this.path = path;
        this.host = from.host;
        this.body = from.body;
    }

    /** The same request at another path (one path group answering for another's paths). */
    public Call at(String path) {
        return new Call(this, path);
    }

    /** The path's values for a pattern like /team/{id}/detail, or null when it does not match. */
    public Map<String, String> match(String method, String pattern) {
        // The method comparison ignores case. Passing this.method, as match(call.method, ...)
        // does, matches the pattern under any method.
        if (!this.method.equalsIgnoreCase(method)) {
            return null;
        }
        // The -1 limit keeps trailing empty parts, so "/a/" splits into ["", "a", ""] and does not
        // match "/a". Segment counts must agree, so a placeholder takes exactly one segment.
        String[] want = pattern.split("/", -1);
        String[] have = path.split("/", -1);
        if (want.length != have.length) {
            return null;
        }
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < want.length; i++) {
            // Each segment is URL-decoded before comparing, so placeholder values come back
            // decoded: /team/a%20b/detail against /team/{id}/detail gives id "a b". URLDecoder
            // also turns '+' into a space.
            String part = URLDecoder.decode(have[i], StandardCharsets.UTF_8);
            if (want[i].startsWith("{") && want[i].endsWith("}")) {
                values.put(want[i].substring(1, want[i].length() - 1), part);
            } else if (!want[i].equals(part)) {
                return null;
            }
        }
        return values;
    }

    public Map<String, String> get(String pattern) {
        return match("GET", pattern);
    }

    public Map<String, String> post(String pattern) {
        return match("POST", pattern);
    }

    public String query(String name) {
        // The URL query wins and gives its first value; the form body is consulted only when the
        // URL lacks the name.
        String v = url == null ? null : url.queryParameter(name);
        return v == null ? form(name) : v;
    }

    public String query(String name, String fallback) {
        String v = query(name);
        // An empty value counts as missing, so "?count=" gets the fallback.
        return v == null || v.isEmpty() ? fallback : v;
    }

    public long number(String name, long fallback) {
        try {
            // The fallback goes in as text, so a missing value parses to the fallback. A
            // non-number such as count=x is caught and also gives it: number("count", 20) returns
            // 20.
            return Long.parseLong(query(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * All URL values come first, then all form values. The null filter drops the null that HttpUrl
     * gives for a bare name without '=', as in "?id".
     */
    public List<String> queries(String name) {
        List<String> all = new ArrayList<>();
        if (url != null) {
            all.addAll(url.queryParameterValues(name));
        }
        // Called for its side effect: it fills the form field that the next line reads directly.
        form();
        all.addAll(form.getOrDefault(name, List.of()));
        all.removeIf(v -> v == null);
        return all;
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    /** A field of a form body (application/x-www-form-urlencoded). */
    public String form(String name) {
        List<String> v = form().get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private Map<String, List<String>> form() {
        // The map is cached even when empty, so the body is split at most once per call. Only
        // bodies whose Content-Type starts with the url-encoded form type are parsed; others give
        // an empty map.
        if (form == null) {
            form = new HashMap<>();
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    // A pair without '=' gives an empty value, and repeated keys keep every value
                    // in order: "a=1&a=2&b" gives a:[1,2] and b:[""].
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    form.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }
        return form;
    }

    public JsonElement jsonBody() {
        return GSON.fromJson(body, JsonElement.class);
    }

    /** A JSON answer; "{server}" in its strings becomes this server's base URL (images, links). */
    public MockResponse json(Object value) {
        // The replacement runs on the serialised text, so "{server}" is swapped in any nested
        // string. The base is inserted as is, without JSON escaping.
        String text = GSON.toJson(value).replace("{server}", base);
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(text);
    }

    public MockResponse text(String contentType, String text) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", contentType)
                .setBody(text.replace("{server}", base));
    }

    /**
     * The error body is {code, message}, with the code sent as a string.
     */
    public static MockResponse status(int code, String message) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(Map.of("code", String.valueOf(code), "message", message)));
    }

    public static MockResponse ok() {
        // An empty 200 with an explicit zero Content-Length.
        return new MockResponse().setResponseCode(200).setHeader("Content-Length", "0");
    }
}
