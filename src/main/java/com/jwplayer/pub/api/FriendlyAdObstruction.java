package com.jwplayer.pub.api;

import android.view.View;

/**
 * Encapsulates information that represents an obstruction to the view of an AdPlayer in the AdContainer
 */
public class FriendlyAdObstruction {
    /**
     * Final fields, so an instance keeps the same view, purpose and reason for its whole life.
     */
    private final View view;
    private final Purpose purpose;
    private final String detailedReason;

    /**
     * Used to indicate the purpose of a View as it overlays an active ad.
     */
    public enum Purpose {
        /**
         * A view containing custom video controls for the ad.
         */
        VIDEO_CONTROLS,
        /**
         * A view that closes the ad.
         */
        CLOSE_AD,
        /**
         * The view is not visible
         */
        NOT_VISIBLE,
        /**
         * The obstruction reason is not captured by other reasons.
         */
        OTHER
    }

    /**
     * Stores the arguments as given, with no null checks. The getters return them unchanged.
     */
    public FriendlyAdObstruction(View view, Purpose purpose, String reason) {
        this.view = view;
        this.purpose = purpose;
        this.detailedReason = reason;
    }

    /**
     * Provides a detailed reason for the obstruction.
     *
     * @return The detailed reason for the view's obstruction.
     */
    public String getDetailedReason() {
        return detailedReason;
    }

    /**
     * Returns the purpose of the obstruction.
     *
     * @return purpose of the obstruction
     */
    public Purpose getPurpose() {
        return purpose;
    }

    /**
     * Returns the view being registered as an obstruction.
     *
     * @return view being registered as an obstruction.
     */
    public View getView() {
        return view;
    }
}
