/*
 * Base ThirtyInch fragment with a data-bound layout and presenter. Subclasses inflate through
 * onCreateViewWithLayout, which binds the fragment and the presenter into the layout. In onAttach
 * a child registers with a parent that is also a NestedVisibilityObservable, and it unregisters in
 * onDetach; setUserVisibleHint notifies registered children. Each onResume posts an analytics
 * view, logs the ElriFen property and then calls the presenter's onResume hook.
 */
package nl.vi.shared.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.grandcentrix.thirtyinch.TiFragment;

import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.App;
import nl.vi.R;
import nl.vi.feature.main.NestedVisibilityObservable;
import nl.vi.shared.util.TrackingManager;

public abstract class BaseFragment<B extends ViewDataBinding, P extends BasePresenter<V>, V extends BaseView> extends TiFragment<P, V> implements BaseView, NestedVisibilityObservable.Observer, NestedVisibilityObservable {

    /**
     * Null before onCreateViewWithLayout and after onDestroy.
     */
    protected B B;

    private View mRoot;
    
    protected LayoutInflater mInflater;
    
    protected boolean mFirstEnter;
    
    private NestedVisibilityObservable mObservable;
    private List<NestedVisibilityObservable.Observer> mObservers = new ArrayList<>();

    private Handler mHandler;

    /**
     * Meant to be returned from a subclass's onCreateView with its layout id; the layout must
     * support data binding, because B is used right away.
     */
    public View onCreateViewWithLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layout) {
        mRoot = inflater.inflate(layout, container, false);

        mInflater = inflater;

        // Binding variable ids: 21 = this fragment, 12 = presenter
        B = DataBindingUtil.bind(mRoot);
        B.setVariable(21, this);
        B.setVariable(12, getPresenter());

        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        B = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Paired with unregistration in onDetach, so the parent stops notifying a detached
        // fragment.
        if(getParentFragment() instanceof NestedVisibilityObservable) {
            mObservable = ((NestedVisibilityObservable) getParentFragment());
            mObservable.registerObserver(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if(mObservable != null) {
            mObservable.unregisterObserver(this);
            mObservable = null;
        }
    }

    /**
     * Empty by default and does not forward to this fragment's own observers. A grandchild is
     * therefore notified only when its direct parent's visibility hint changes, unless a subclass
     * forwards the call.
     */
    @Override
    public void onParentVisibilityChanged() {
        //BLOCKED SO CAN BE OVERRIDDEN, WHEN ONLY WANTING TO USE IT
    }

    @Override
    public void registerObserver(NestedVisibilityObservable.Observer observer) {
        mObservers.add(observer);
    }

    @Override
    public void unregisterObserver(NestedVisibilityObservable.Observer observer) {
        mObservers.remove(observer);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Iterates over a copy so an observer may unregister during its callback without a
        // ConcurrentModificationException.
        for (NestedVisibilityObservable.Observer observer : new ArrayList<>(mObservers)) {
            observer.onParentVisibilityChanged();
        }
    }

    public Handler getHandler() {
        // Created lazily on the first call and bound to the calling thread's Looper.
        if(mHandler == null) {
            mHandler = new Handler();
        }

        return mHandler;
    }

    public void onBackPressed() {
        getBaseActivity().onBackPressed(true);
    }

    @Override
    public void finish() {
        // getActivity() is null while detached, so finish does nothing then.
        if(getBaseActivity() != null) {
            getBaseActivity().finish();
        }
    }

    @Override
    public void showProgress(boolean show, boolean withStyledEntries, boolean blockWhileShowing) {
    }

    @Override
    public void showTodo(String message) {
    }

    @Override
    public void showToast(String message) {
        // Skipped when the fragment is not attached to a context.
        if (getContext() != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // On each resume the analytics view is posted, the ElriFen property is counted, and then
        // the presenter's onResume hook runs.
        super.onResume();
        logView();
        getPresenter().onResume();
    }

    protected void logView() {

        // Posted to the handler so the view is sent after the current resume work finishes.
        getHandler().post(() -> {
            try {
                String analyticsView = getAnalyticsView();
                TrackingManager.sendView(getBaseActivity(), analyticsView);
            } catch (Exception e) {
                // Tracking failures are ignored
            }
        });

        logElriFen();
    }

    /**
     * Null by default; subclasses override it to supply the value passed to incrementProperty.
     */
    public String getElriFenViewProperty() {
        return null;
    }

    /**
     * Counts at once when the activity is available; otherwise it retries once after 200 ms and
     * drops the count if the activity is still missing.
     */
    public void logElriFen() {
        if(getBaseActivity() != null)
            getBaseActivity().getElriFenHelper().incrementProperty(getElriFenViewProperty());
        else
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getBaseActivity() != null)
                        getBaseActivity().getElriFenHelper().incrementProperty(getElriFenViewProperty());
                }
            }, 200);
    }

    /**
     * Null by default; subclasses override it to supply the view name sent to TrackingManager.
     */
    public String getAnalyticsView() {
        return null;
    }

    @Override
    public abstract P providePresenter();

    @Override
    public BaseActivity getBaseActivity() {
        // Assumes the host activity is a BaseActivity, since any other host makes the cast throw;
        // returns null while detached.
        return (BaseActivity) getActivity();
    }

    public View getRoot() {
        return mRoot;
    }

    public void into(FragmentManager fragmentManager, View container, boolean animate) {
        // Replace the container's current fragment with this one
        fragmentManager.beginTransaction().replace(container.getId(), this).commit();
    }

    /**
     * Unlike into(), this transaction goes on the back stack, so back pops this fragment; both
     * need the container to have an id.
     */
    public void add(FragmentManager fragmentManager, View container, boolean animate) {
        fragmentManager.beginTransaction().add(container.getId(), this).addToBackStack(null).commit();
    }

    public int getResourceColor(int colorResource) {
        return ContextCompat.getColor(App.getAppContext(), colorResource);
    }

    /**
     * Starts from the create() defaults and overrides the navigation button, toolbar colour and
     * both status bar colours.
     */
    public BaseActivityProperties provideActivityProperties() {
        return BaseActivityProperties.create()
                .setNavigationButtonVisible(true)
                .setToolbarColor(getResourceColor(R.color.dark_gray))
                .setStatusbarColorL(getResourceColor(R.color.statusbar_l))
                .setStatusbarColorM(getResourceColor(R.color.dark_gray));
    }

    public B getDataBinding() {
        return B;
    }
}
