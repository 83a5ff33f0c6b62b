/*
 * Shows one of three states on the bookmark screen, chosen from the presenter's hasBookmarks and
 * isPro. The list with its refresh layout shows when there are bookmarks and the user is pro, the
 * empty-bookmarks group when there are none and the user is pro, and the pro prompt when the user
 * is not pro. setPresenter sets bit 0x1, setView sets 0x2 and invalidateAll sets 0x4, and each
 * requests a rebind. executeBindings recomputes the visibilities and the root background whenever
 * 0x1 or 0x4 is set. It sets the fixed strings and the button listener only on 0x4. A click on the
 * pro button calls the view's onOpenProUrl.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import nl.vi.shared.base.binding.TextAdapters;

public class FragmentBookmarkListBindingImpl extends FragmentBookmarkListBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler lacks an expression, so it is found by id in slot 9; the other views
        // are found by tag.
        sViewsWithIds.put(nl.vi.R.id.recycler, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBookmarkListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, then the nine views exposed by the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBookmarkListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here (4, 2, 3, 7, 8, 5, 6, 9, 1) follows the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.dinuscxj.refresh.RecyclerRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on every view found by tag; the recycler was found by id and has
        // none to clear.
        this.mboundView0.setTag(null);
        this.noBookmarksBody.setTag(null);
        this.noBookmarksGroup.setTag(null);
        this.noBookmarksTitle.setTag(null);
        this.noProBody.setTag(null);
        this.noProButton.setTag(null);
        this.noProGroup.setTag(null);
        this.noProTitle.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Callback source id 1, attached to the pro button.
        mCallback1 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because the recompute mask 0x5 includes 0x4, a full invalidation also recomputes
                // the presenter-based visibilities.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 goes to setPresenter and id 21 to setView; any other id returns false.
        if (12 == variableId) {
            setPresenter((nl.vi.feature.my.bookmarks.BookmarksContract.Presenter) variable);
        }
        else if (21 == variableId) {
            setView((nl.vi.feature.my.bookmarks.BookmarksContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable nl.vi.feature.my.bookmarks.BookmarksContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable nl.vi.feature.my.bookmarks.BookmarksContract.View View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings. The view is read only at click time, so
            // a new view changes nothing on screen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.feature.my.bookmarks.BookmarksContract.Presenter presenter = mPresenter;
        boolean presenterHasBookmarks = false;
        boolean presenterIsPro = false;
        boolean presenterHasBookmarksNot = false;
        int mboundView0AndroidColorWhiteMboundView0AndroidColorLightestGrey = 0;
        int presenterIsProViewGONEViewVISIBLE = 0;
        int noBookmarksGroupVisibility = 0;
        int refreshLayoutVisibility = 0;

        // 0x5 covers the presenter bit and the invalidation bit. A null presenter leaves both
        // flags false, which shows the pro prompt on a grey background.
        if ((dirtyFlags & 0x5L) != 0) {
            if (presenter != null) {
                presenterHasBookmarks = presenter.hasBookmarks();
                presenterIsPro = presenter.isPro();
            }
            // The bits from 0x8 upward only record which branch was taken; nothing later in this
            // method tests them.
            if(presenterHasBookmarks) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
            if(presenterIsPro) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // Used below for the empty-bookmarks case.
            presenterHasBookmarksNot = !presenterHasBookmarks;
            // presenter.hasBookmarks ? @color/white : @color/lightest_grey
            mboundView0AndroidColorWhiteMboundView0AndroidColorLightestGrey = getColorFromResource(mboundView0, presenterHasBookmarks ? nl.vi.R.color.white : nl.vi.R.color.lightest_grey);
            // presenter.isPro ? View.GONE : View.VISIBLE
            presenterIsProViewGONEViewVISIBLE = ((presenterIsPro) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if(presenterHasBookmarksNot) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // Example: hasBookmarks true with isPro true gives the refresh layout VISIBLE, the empty
        // group GONE and the pro prompt GONE on white. hasBookmarks false with isPro true shows
        // only the empty group, on lightest_grey. isPro false hides both and shows the pro prompt.
        if ((dirtyFlags & 0x5L) != 0) {
            // A conditional in place of &&, so each result is false unless both parts hold.
            boolean presenterHasBookmarksAndIsPro = presenterHasBookmarks ? presenterIsPro : false;
            boolean presenterHasBookmarksNotAndIsPro = presenterHasBookmarksNot ? presenterIsPro : false;
            if(presenterHasBookmarksAndIsPro) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if(presenterHasBookmarksNotAndIsPro) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // presenter.hasBookmarks && presenter.isPro ? View.VISIBLE : View.GONE
            refreshLayoutVisibility = ((presenterHasBookmarksAndIsPro) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // !presenter.hasBookmarks && presenter.isPro ? View.VISIBLE : View.GONE
            noBookmarksGroupVisibility = ((presenterHasBookmarksNotAndIsPro) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The resolved color becomes a drawable for the root background. The default zeros
            // above are never applied, because this block has the same guard as the one that
            // computes the values.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0AndroidColorWhiteMboundView0AndroidColorLightestGrey));
            this.noBookmarksGroup.setVisibility(noBookmarksGroupVisibility);
            this.noProGroup.setVisibility(presenterIsProViewGONEViewVISIBLE);
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
        // These strings do not depend on any variable, so they and the button listener are set
        // only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            TextAdapters.setText(this.noBookmarksBody, nl.vi.R.string.text_myvi_bookmarks_none_body);
            TextAdapters.setText(this.noBookmarksTitle, nl.vi.R.string.text_myvi_bookmarks_none_header);
            TextAdapters.setText(this.noProBody, nl.vi.R.string.text_myvi_bookmarks_nopro_body);
            TextAdapters.setText(this.noProButton, nl.vi.R.string.text_myvi_bookmarks_nopro_btn);
            this.noProButton.setOnClickListener(mCallback1);
            TextAdapters.setText(this.noProTitle, nl.vi.R.string.text_myvi_bookmarks_nopro_header);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        nl.vi.feature.my.bookmarks.BookmarksContract.View view = mView;

        // With no view set, a click on the pro button does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.onOpenProUrl();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): view
        flag 2 (0x4L): null
        flag 3 (0x8L): presenter.hasBookmarks false
        flag 4 (0x10L): presenter.hasBookmarks true
        flag 5 (0x20L): presenter.isPro false
        flag 6 (0x40L): presenter.isPro true
        flag 7 (0x80L): presenter.hasBookmarks false
        flag 8 (0x100L): presenter.hasBookmarks true
        flag 9 (0x200L): presenter.hasBookmarks && presenter.isPro false
        flag 10 (0x400L): presenter.hasBookmarks && presenter.isPro true
        flag 11 (0x800L): !presenter.hasBookmarks && presenter.isPro false
        flag 12 (0x1000L): !presenter.hasBookmarks && presenter.isPro true
        flag 13 (0x2000L): !presenter.hasBookmarks false
        flag 14 (0x4000L): !presenter.hasBookmarks true
    flag mapping end*/
}
