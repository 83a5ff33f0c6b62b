/*
 * Wires the pro-selection layout to a presenter and a view callback object. The presenter's isPro
 * and hasInterestSet answers choose which of three areas is visible: the upgrade hint, the
 * no-topics hint or the refreshable list. Static texts and both button listeners are set only on a
 * full refresh. Clicks are routed through _internalCallbackOnClick to whichever view is set at
 * click time. The setters and executeBindings share mDirtyFlags under the object lock: 0x1 marks
 * the presenter, 0x2 the view and 0x4 a full refresh.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import nl.vi.R;
import nl.vi.feature.proselection.proselection.ProSelectionContract;
import nl.vi.generated.callback.OnClickListener;
import nl.vi.shared.base.binding.TextAdapters;

public class FragmentProSelectionBindingImpl extends FragmentProSelectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler has no bound expression, so it is found by its id and stored in slot 10 of
        // the 11-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.recycler, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    private long mDirtyFlags = -1;

    public FragmentProSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentProSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout's binding order, not the argument order: slot 1 is the refresh
        // layout, slot 2 the no-interest group and slot 10 the recycler.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (Button) bindings[5]
                , (Group) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (Button) bindings[9]
                , (Group) bindings[6]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[10]
                , (RecyclerRefreshLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noInterestBody.setTag(null);
        this.noInterestButton.setTag(null);
        this.noInterestGroup.setTag(null);
        this.noInterestTitle.setTag(null);
        this.noProBody.setTag(null);
        this.noProButton.setTag(null);
        this.noProGroup.setTag(null);
        this.noProTitle.setTag(null);
        // The recycler is not in this list because it was found by id, not by tag.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 and 21 are the binding ids for presenter and view; any other id returns false.
        if (12 == variableId) {
            setPresenter((ProSelectionContract.Presenter) variable);
        } else if (21 == variableId) {
            setView((ProSelectionContract.View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ProSelectionContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable ProSelectionContract.View View) {
        // No step in executeBindings reads bit 0x2; the view is looked up only when a click
        // arrives, so setting it changes no widget.
        this.mView = View;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProSelectionContract.Presenter presenter = mPresenter;
        boolean presenterHasInterestSet = false;
        boolean presenterIsPro = false;
        boolean presenterNoInterest = false;
        int noInterestGroupVisibility = View.VISIBLE;
        int noProGroupVisibility = View.VISIBLE;
        int refreshLayoutVisibility = View.VISIBLE;

        // 0x5 covers a presenter change or a full refresh. With a null presenter both answers stay
        // false, which shows the upgrade hint and hides the other two areas.
        if ((dirtyFlags & 0x5L) != 0) {
            if (presenter != null) {
                presenterHasInterestSet = presenter.hasInterestSet();
                presenterIsPro = presenter.isPro();
            }
            if (presenterHasInterestSet) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if (presenterIsPro) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }

            presenterNoInterest = !presenterHasInterestSet;
            // Worked cases: isPro false gives noPro VISIBLE, noInterest GONE and list GONE. isPro
            // true without interests leaves only noInterest VISIBLE. isPro true with interests
            // leaves only the list VISIBLE.
            noProGroupVisibility = presenterIsPro ? View.GONE : View.VISIBLE;
            if (presenterNoInterest) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }

            // Pro users without interests get the no-interest hint, pro users with interests get the list
            boolean showNoInterest = presenterNoInterest && presenterIsPro;
            boolean showRefresh = presenterHasInterestSet && presenterIsPro;
            if (showNoInterest) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            if (showRefresh) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            noInterestGroupVisibility = showNoInterest ? View.VISIBLE : View.GONE;
            refreshLayoutVisibility = showRefresh ? View.VISIBLE : View.GONE;
        }

        // Runs only on a full refresh (bit 0x4), such as the first pass after construction; later
        // presenter changes leave texts and listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            TextAdapters.setText(this.noInterestBody, R.string.text_pro_notopics_body);
            TextAdapters.setText(this.noInterestButton, R.string.text_pro_notopics_btn);
            this.noInterestButton.setOnClickListener(mCallback3);
            TextAdapters.setText(this.noInterestTitle, R.string.text_pro_notopics_title);
            TextAdapters.setText(this.noProBody, R.string.text_pro_upgrade_body);
            TextAdapters.setText(this.noProButton, R.string.text_pro_upgrade_btn);
            this.noProButton.setOnClickListener(mCallback4);
            TextAdapters.setText(this.noProTitle, R.string.text_pro_upgrade_title);
        }
        // Applies the values computed above under the same 0x5 condition, so the VISIBLE defaults
        // are never written on their own.
        if ((dirtyFlags & 0x5L) != 0) {
            this.noInterestGroup.setVisibility(noInterestGroupVisibility);
            this.noProGroup.setVisibility(noProGroupVisibility);
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
    }

       @Override
       public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
           switch(sourceId) {
               case 1: {
                   ProSelectionContract.View view = mView;
                   if (view != null) {
                       view.onSettingsClicked();
                   }
                   break;
               }
               case 2: {
                   ProSelectionContract.View view = mView;
                   if (view != null) {
                       view.onOpenProUrl();
                   }
                   break;
               }
           }
       }
}
