/*
 * Callback that reports, as a single flag, whether more stories are being loaded.
 */
package com.dorvolia.src.interfaces;


public interface StoryLoadedInterface {
    void storiesLoadingMore(boolean loadingMore);
}
