package nl.vi.shared.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class UriUtil {

    private static final String YOUTUBE_URL = "https://www.youtube.com/watch?v=";

    public static String appendUtmTag(final String url) {
        if(url == null) return null;

        Uri uri = Uri.parse (url);
        try {
            // getQueryParameter throws on opaque URIs such as mailto:; the tag is then appended
            // without the check.
            final String tag = uri.getQueryParameter ("utm_campaign");
            // Returning early keeps the parameter from being added twice.
            if (tag != null && tag.equals("Inapp_Android")){
                return url;
            }
        }
        catch (UnsupportedOperationException ignored) {}

        Uri.Builder builder = uri.buildUpon ();
        builder.appendQueryParameter("utm_campaign", "Inapp_Android");
        return builder.toString ();
    }

    public static String getYoutubeVideoId(final String url) {
        if (TextUtils.isEmpty(url))
            return null;

        List<String> videos;
        // Reads only the "v" query parameter, so URLs without it return null. Any parse failure
        // also gives null.
        try {
            videos = Uri.parse(url)
                    .getQueryParameters("v");

            if (videos.isEmpty())
                return null;

            return videos.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Create a valid youtube video uri from videoId.
     * @param videoId the youtube video id
     * @return An uri to the specified video or null if the videoId is null or empty.
     */
    public static Uri makeYouVideoUri(final String videoId) throws NullPointerException {
        if (TextUtils.isEmpty(videoId)) {
            return null;
        }
        // The id is appended as given, without encoding.
        return Uri.parse(YOUTUBE_URL + videoId);
    }
}
