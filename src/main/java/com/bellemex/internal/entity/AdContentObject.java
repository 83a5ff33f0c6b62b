/*
 * Holds the audio and video items of one ad in two lists and reports whether either list has
 * entries. The constructor makes sure both lists exist, so the add methods always append.
 */
package com.bellemex.internal.entity;

import java.util.ArrayList;
import java.util.List;

public class AdContentObject {

    private List<AudioObject> audios;
    private List<VideoObject> videos;

    public AdContentObject(List<AudioObject> audios, List<VideoObject> videos) {
        // A null argument becomes a new empty list. A non-null list is kept by reference, so later
        // adds also change the caller's list, and the getters return that same list.
        setAudios(audios != null ? audios : new ArrayList<AudioObject>());
        setVideos(videos != null ? videos : new ArrayList<VideoObject>());
    }

    public void addVideo(VideoObject videos) {
        if (this.videos != null)
            this.videos.add(videos);
    }

    public void addAudio(AudioObject audio) {
        if (this.audios != null)
            this.audios.add(audio);
    }

    public boolean hasVideo() {
        return videos != null && videos.size() > 0;
    }

    public boolean hasAudio() {
        return audios != null && audios.size() > 0;
    }

    private void setAudios(List<AudioObject> audios) {
        this.audios = audios;
    }

    private void setVideos(List<VideoObject> videos) {
        this.videos = videos;
    }

    public List<AudioObject> getAudios() {
        return audios;
    }

    public List<VideoObject> getVideos() {
        return videos;
    }
}
