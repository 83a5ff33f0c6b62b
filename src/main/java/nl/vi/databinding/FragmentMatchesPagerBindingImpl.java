/*
 * Concrete binding for the matches pager layout that wires four click targets to the presenter.
 * mapBindings fills a 21-slot array: slots 0 to 6 are views located by tags, and slots 7 to 20
 * come from the id map. The constructor hands most of them to the base class and keeps four for
 * itself. Each click listener carries a source id and calls _internalCallbackOnClick, which reads
 * mPresenter at click time and calls the matching presenter method, or does nothing while it is
 * null. Because of that late read, executeBindings only installs listeners and fixed texts on a
 * full invalidate.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class FragmentMatchesPagerBindingImpl extends FragmentMatchesPagerBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Views that carry only an id go to slots 7 to 20, and these slot numbers must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusbar, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.pager, 9);
        sViewsWithIds.put(R.id.pager_padding, 10);
        sViewsWithIds.put(R.id.recycler_navigation, 11);
        sViewsWithIds.put(R.id.tabs, 12);
        sViewsWithIds.put(R.id.calendar_month, 13);
        sViewsWithIds.put(R.id.live_bottom_sheet, 14);
        sViewsWithIds.put(R.id.live_matches, 15);
        sViewsWithIds.put(R.id.chevron, 16);
        sViewsWithIds.put(R.id.empty_container, 17);
        sViewsWithIds.put(R.id.live_image, 18);
        sViewsWithIds.put(R.id.live_text, 19);
        sViewsWithIds.put(R.id.live_recycler, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentMatchesPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMatchesPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[11]
            , (android.view.View) bindings[7]
            , (nl.vi.shared.widget.ScrollingTabLayout) bindings[12]
            );
        // Clears the tags that were used to find these views during mapping.
        this.allMatches.setTag(null);
        this.calendar.setTag(null);
        this.liveMatchContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new nl.vi.generated.callback.OnClickListener(this, 3);
        mCallback6 = new nl.vi.generated.callback.OnClickListener(this, 1);
        mCallback9 = new nl.vi.generated.callback.OnClickListener(this, 4);
        mCallback7 = new nl.vi.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the presenter's id, the same one passed to notifyPropertyChanged; any other id
        // returns false.
        if (12 == variableId) {
            setPresenter((nl.vi.feature.match.pager.MatchesPagerContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable nl.vi.feature.match.pager.MatchesPagerContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 marks the presenter. It makes hasPendingBindings true and triggers a pass, but
            // executeBindings does no view work for it, because the listeners read the presenter
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a concurrent setter's bit carries
        // over to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.feature.match.pager.MatchesPagerContract.Presenter presenter = mPresenter;
        // Runs only after invalidateAll. A pass after setPresenter alone sees 0x1 & 0x2 = 0 and
        // leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.allMatches.setOnClickListener(mCallback9);
            // The texts come from fixed string resources, so setting them once per full invalidate
            // is enough.
            nl.vi.shared.base.binding.TextAdapters.setText(this.allMatches, R.string.text_live_all_matches_btn);
            this.calendar.setOnClickListener(mCallback6);
            this.liveMatchContainer.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback8);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView4, R.string.text_live_matches_empty);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView5, R.string.text_live_match_moment);
        }
    }
    /**
     * sourceId identifies the listener that fired; the view argument is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        nl.vi.feature.match.pager.MatchesPagerContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        nl.vi.feature.match.pager.MatchesPagerContract.Presenter presenter1 = mPresenter;



        // Source 1 (calendar) calls selectDay. Sources 2 (live match container) and 4 (all-matches
        // text) call onLiveContainer, and source 3 (the frame at slot 3) calls onVoid. Each case
        // checks for a null presenter first, so a click before setPresenter, or after setting
        // null, does nothing.
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter1.onLiveContainer();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter1.onVoid();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onLiveContainer();
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter1.selectDay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
