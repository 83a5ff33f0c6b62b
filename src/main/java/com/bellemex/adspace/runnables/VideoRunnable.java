/*
 * Starts playing a video ad when run, using values captured when the runnable was built.
 */
package com.bellemex.adspace.runnables;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.adspace.handlers.AdVideoMediaHandler;

public class VideoRunnable implements Runnable {

    private AdSpaceController adSpaceController;
    private String src;
    private String videoName;
    private boolean isClosable;
    private boolean isMaximized;
    private int width;
    private int height;

    public VideoRunnable(AdSpaceController adSpaceController, String src, String videoName, boolean isClosable,
                         boolean isMaximized, int width, int height) {
        this.adSpaceController = adSpaceController;
        this.src = src;
        this.videoName = videoName;
        this.isClosable = isClosable;
        this.isMaximized = isMaximized;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // The previous media handler is reset before a new AdVideoMediaHandler replaces it, so
        // each run starts from a fresh handler. That handler is read back through getMediaHandler,
        // cast, and given the source, name, closable and maximized flags, width and height.
        adSpaceController.resetMediaHandler();
        adSpaceController.setMediaHandler(new AdVideoMediaHandler(adSpaceController));
        ((AdVideoMediaHandler) adSpaceController.getMediaHandler()).play(src, videoName, isClosable, isMaximized, width, height);
    }

}
