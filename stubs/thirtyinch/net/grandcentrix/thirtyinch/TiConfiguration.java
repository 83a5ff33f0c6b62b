// Stand-in for the unserved ThirtyInch library: the presenter's settings.
package net.grandcentrix.thirtyinch;

/**
 * Holds only the retain setting; ThirtyInch's builder also sets interceptor options.
 */
public class TiConfiguration {

    public static final TiConfiguration DEFAULT = new Builder().build();

    private final boolean mRetainPresenter;

    private TiConfiguration(boolean retainPresenter) {
        mRetainPresenter = retainPresenter;
    }

    public boolean isRetainPresenterEnabled() {
        return mRetainPresenter;
    }

    public static class Builder {
        private boolean mRetainPresenter = true;

        public Builder setRetainPresenterEnabled(boolean enabled) {
            mRetainPresenter = enabled;
            return this;
        }

        public TiConfiguration build() {
            return new TiConfiguration(mRetainPresenter);
        }
    }
}
