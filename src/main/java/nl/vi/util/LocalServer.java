package nl.vi.util;

/**
 * When the system property vi.server holds a base URL (e.g. http://127.0.0.1:8080), every request
 * of this generation goes to that server instead, keeping its path and query. Without the
 * property URLs are left as they are.
 */
public class LocalServer {
	public static final String PROPERTY = "vi.server";

	public static String url(String url) {
		String server = System.getProperty(PROPERTY);
		if (server == null || url == null) return url;
		int hostStart = url.indexOf("://");
		if (hostStart < 0) return url;
		int pathStart = url.indexOf('/', hostStart + 3);
		return server.replaceAll("/+$", "") + (pathStart < 0 ? "/" : url.substring(pathStart));
	}
}
