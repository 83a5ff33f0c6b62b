/*
 * Gives media list screens the key "MediaItems" with a "Video" or "Audio" section, so their names
 * start "MediaItems - Video" or "MediaItems - Audio". The event type defaults to ENTER, and LEAVE
 * makes logScreen report leaving.
 */
package nl.vi.shared.module.analytics.talsano.data

sealed class MediaListView(
    _section: String,
    onScreenEventType: TalsanoScreenEventType
) : TalsanoScreenAndEvent(
    key = MediaListViewScreen,
    section = _section,
    onScreenEventType = onScreenEventType
) {
    data class MediaListVideo(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : MediaListView(MediaListVideoSection, _screenEventType)

    data class MediaListAudio(
        private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER
    ) : MediaListView(MediaListAudioSection, _screenEventType)
}
