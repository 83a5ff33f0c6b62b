/*
 * Reads metadata tags from a media URL and delivers them as a nested map to a listener, as a
 * Runnable for a worker thread. The constructor builds a template mapping alias names to
 * MediaMetadataRetriever key constants, with a nested "allData" map. run opens the URL, and
 * extractMetadata walks the template recursively, replacing each constant with the retrieved
 * string so the result keeps the same shape and keys. The listener is called once on success and
 * not at all if anything throws.
 */
package com.bellemex.internal.media;

import android.media.MediaMetadataRetriever;

import com.bellemex.internal.interfaces.MediaMetadataListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Runnable that extracts metadata from streaming url
 */
public class MetadataExtractor implements Runnable {
    private String url;
    /**
     * Template whose values are either Integer key constants or nested maps of the same kind;
     * extractMetadata depends on exactly these two value types.
     */
    private HashMap<String, Object> metadataKeyMap;
    private MediaMetadataListener mediaMetadataListener;

    public MetadataExtractor(String videoUrl, MediaMetadataListener mediaMetadataListener) {
        this.url = videoUrl;
        this.mediaMetadataListener = mediaMetadataListener;
        constructMetadataKeyMap();
    }

    /**
     * Creates map of MediaMetadataRetriever key constants and their appropriate string alias.
     */
    private void constructMetadataKeyMap() {
        // Five top-level aliases; the "url" alias reads METADATA_KEY_LOCATION, not the source URL.
        metadataKeyMap = new HashMap<String, Object>();
        metadataKeyMap.put("title", MediaMetadataRetriever.METADATA_KEY_TITLE);
        metadataKeyMap.put("artist", MediaMetadataRetriever.METADATA_KEY_ARTIST);
        metadataKeyMap.put("album", MediaMetadataRetriever.METADATA_KEY_ALBUM);
        metadataKeyMap.put("composer", MediaMetadataRetriever.METADATA_KEY_COMPOSER);
        metadataKeyMap.put("url", MediaMetadataRetriever.METADATA_KEY_LOCATION);

        // Seventeen further keys grouped under "allData", so the result holds them in a second,
        // nested map.
        HashMap<String, Object> allData = new HashMap<String, Object>();
        allData.put("bitrate",
                MediaMetadataRetriever.METADATA_KEY_BITRATE);
        allData.put("duration",
                MediaMetadataRetriever.METADATA_KEY_DURATION);
        allData.put("mimetype",
                MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        allData.put("video_width",
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        allData.put("video_height",
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        allData.put("album_artist",
                MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST);
        allData.put("genre",
                MediaMetadataRetriever.METADATA_KEY_GENRE);
        allData.put("date",
                MediaMetadataRetriever.METADATA_KEY_DATE);
        allData.put("num_tracks",
                MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS);
        allData.put("video_rotation",
                MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        allData.put("writer",
                MediaMetadataRetriever.METADATA_KEY_WRITER);
        allData.put("year",
                MediaMetadataRetriever.METADATA_KEY_YEAR);
        allData.put("has_video",
                MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
        allData.put("has_audio",
                MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
        allData.put("disc_number",
                MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER);
        allData.put("compilation",
                MediaMetadataRetriever.METADATA_KEY_COMPILATION);
        allData.put("cd_track_number",
                MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER);

        metadataKeyMap.put("allData", allData);
    }

    @Override
    public void run() {
        try {
            // setDataSource on a URL does network I/O, so run should not be called on the main
            // thread.
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            HashMap<String, Object> mediaMetaData;
            try {
                // The empty header map sends no extra HTTP headers with the request.
                mediaMetadataRetriever.setDataSource(url, new HashMap<String, String>());
                mediaMetaData = extractMetadata(mediaMetadataRetriever, metadataKeyMap);
            } finally {
                // Released in finally so the native retriever is freed even when setDataSource or
                // extraction throws.
                mediaMetadataRetriever.release();
            }
            if (mediaMetadataListener != null) {
                // Reached only if extraction succeeded, so mediaMetaData is always assigned here.
                mediaMetadataListener.onMetadataAvailable(mediaMetaData);
            }
        } catch (Exception e) {
            // Any failure, including a bad URL or an exception from the listener, is only printed;
            // the listener is not told.
            e.printStackTrace();
        }
    }

    private HashMap<String, Object> extractMetadata(MediaMetadataRetriever mmr, HashMap<String, Object> keysMap) {
        // Not all the values can be always casted to String, we need to handle all instances:
        HashMap<String, Object> metaDataMap = new HashMap<String, Object>();
        for (Map.Entry<String, Object> mapEntry : keysMap.entrySet()) {
            // Nested maps recurse, e.g. "allData" yields a child map keyed by "bitrate",
            // "duration" and the rest.
            if (mapEntry.getValue() instanceof HashMap) {
                HashMap<String, Object> childMap = extractMetadata(mmr, (HashMap) mapEntry.getValue());
                metaDataMap.put(mapEntry.getKey(), childMap);
            } else {
                // Unboxes the key constant; extractMetadata returns null for a tag the source
                // lacks, so every alias is present in the result even when its value is null.
                String value = mmr.extractMetadata((Integer) mapEntry.getValue());
                metaDataMap.put(mapEntry.getKey(), value);
            }
        }
        return metaDataMap;
    }
}
