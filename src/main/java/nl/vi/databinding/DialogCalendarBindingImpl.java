/*
 * Binds the calendar dialog: a close image view plus the views exposed by the superclass. It uses
 * two dirty bits: 0x1 means the presenter changed and 0x2 means a full invalidation. Variable id
 * 12 reaches setPresenter, which sets 0x1, notifies observers and requests a rebind.
 * executeBindings attaches the close listener only when 0x2 is set. The click handler reads
 * mPresenter when the click happens, so a later presenter is used without reattaching the
 * listener.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCalendarBindingImpl extends DialogCalendarBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four id-only views take slots 2 to 5; the root (slot 0) and the close image (slot 1)
        // are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.vi.R.id.scrollview, 2);
        sViewsWithIds.put(nl.vi.R.id.spacer, 3);
        sViewsWithIds.put(nl.vi.R.id.tabs, 4);
        sViewsWithIds.put(nl.vi.R.id.calendar_pager, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the image view and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nl.vi.shared.widget.WrapContentHeightViewPager) bindings[5]
            , (nl.vi.shared.widget.OverlayPanelScrollView) bindings[2]
            , (android.view.View) bindings[3]
            , (nl.vi.shared.widget.ScrollingTabLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Callback source id 1; its clicks arrive at _internalCallbackOnClick.
        mCallback2 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit 0x2, which is the only bit executeBindings tests.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (12 == variableId) {
            setPresenter((nl.vi.feature.match.calendar.StatsMatchCalendarContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable nl.vi.feature.match.calendar.StatsMatchCalendarContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORs rather than assigns, so bits already pending are kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.feature.match.calendar.StatsMatchCalendarContract.Presenter presenter = mPresenter;
        // A presenter change alone leaves the listener alone; the listener is attached only after
        // an invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        nl.vi.feature.match.calendar.StatsMatchCalendarContract.Presenter presenter = mPresenter;

        // With no presenter set, the click is ignored; otherwise the dialog's presenter is closed.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
