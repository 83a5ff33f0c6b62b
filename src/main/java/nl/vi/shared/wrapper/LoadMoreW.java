/*
 * Footer row for a paged list. It holds one state code fixed at construction and exposes it as two
 * booleans and the matching view visibilities.
 */
package nl.vi.shared.wrapper;

import android.view.View;

import nl.vi.R;

/**
 * LoadMore wrapper.
 */
public class LoadMoreW extends BaseItemWrapper {

    public static final int STATE_LOADING = 1;
    public static final int STATE_ENDED = 2;
    /**
     * This state is neither loading nor ended, so both visibility getters return GONE.
     */
    public static final int STATE_NO_NETWORK = 3;

    /**
     * Set only in the constructor; a new state needs a new wrapper.
     */
    private int mState;

    public LoadMoreW(int state, int headerType) {
        super(R.layout.holder_load_more, headerType);
        mState = state;
    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public boolean isEnd() {
        return mState == STATE_ENDED;
    }

    public int getLoadingVisibility() {
        return isLoading() ? View.VISIBLE : View.GONE;
    }

    public int getEndVisibility() {
        return isEnd() ? View.VISIBLE : View.GONE;
    }
}
