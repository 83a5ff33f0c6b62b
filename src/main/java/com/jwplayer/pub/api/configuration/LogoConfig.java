/*
 * Immutable logo settings built through a nested Builder. The builder collects optional values and
 * build hands itself to the constructor, which copies each one into a public final field. The
 * getters fill in defaults for margin and position when those were never set.
 */
package com.jwplayer.pub.api.configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LogoConfig {
    public final static String LOGO_TOP_LEFT = "topLeft"; //default
    public final static String LOGO_TOP_RIGHT = "topRight";
    public final static String LOGO_BOTTOM_RIGHT = "bottomRight";
    public final static String LOGO_BOTTOM_LEFT = "bottomLeft";

    @Retention(RetentionPolicy.SOURCE)
    public @interface LogoPosition {}

    public final String mImageFile;
    public final boolean mFades;
    public final Integer mMargin;
    public final String mPosition;
    public final String mWebLink;

    /**
     * Unset builder fields stay null, except fades, which stays false.
     */
    static public class Builder {
        private String imageFile;
        private boolean fades;
        private Integer margin;
        private String position;
        private String webLink;

        public Builder() {}

        public LogoConfig build() {
            return new LogoConfig(this);
        }

        public Builder fades(boolean fades) {
            this.fades = fades;
            return this;
        }

        public Builder imageFile(String file) {
            this.imageFile = file;
            return this;
        }

        public Builder margin(Integer margin) {
            this.margin = margin;
            return this;
        }

        /**
         * Any string is stored; it is not checked against the LOGO_ constants.
         */
        public Builder position(String position) {
            this.position = position;
            return this;
        }

        public Builder webLink(String url) {
            this.webLink = url;
            return this;
        }
    }


    public LogoConfig(Builder builder) {
        this.mImageFile = builder.imageFile;
        this.mFades = builder.fades;
        this.mMargin = builder.margin;
        this.mPosition = builder.position;
        this.mWebLink = builder.webLink;
    }

    public Integer getMargin() {
        // A margin that was never set reads as 8, while mMargin itself stays null.
        return this.mMargin == null ? 8 : this.mMargin;
    }

    public String getImageFile() {
        return this.mImageFile;
    }

    public String getPosition() {
        // Falls back to the same value as LOGO_TOP_LEFT when no position was set.
        return this.mPosition == null ? "topLeft" : this.mPosition;
    }

    public String getWebLink() {
        return this.mWebLink;
    }

    public boolean isFades() {
        return this.mFades;
    }
}
