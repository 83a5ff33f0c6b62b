package nl.vi.shared.base;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.grandcentrix.thirtyinch.TiPresenter;

public abstract class BasePresenter<V extends BaseView> extends TiPresenter<V> {

    /**
     * Boxed so null means no state is recorded yet, and attach then re-applies nothing.
     */
    protected Boolean mIsLoading;

    public BasePresenter(TiConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the loading state so it can be re-applied when a view is attached again.
     */
    public void setLoading(boolean loading) {
        mIsLoading = loading;
    }

    @Override
    protected void onAttachView(V view) {
        super.onAttachView(view);

        // Re-apply the last known loading state to the attached view
        if(mIsLoading != null) {
            // Goes through the overridable setter, so a subclass override can push the state to
            // the new view.
            setLoading(mIsLoading);
        }
    }

    /**
     * Called from BaseFragment.onResume after the view is logged.
     */
    protected void onResume() {

    }
}
