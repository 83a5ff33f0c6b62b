/*
 * Turns one match event wrapper into the texts, visibilities and icon of an event row, and passes
 * taps on its details area to a view holder. setWrapper and setHolder store their value, set a
 * dirty bit under the object lock and request a rebind. executeBindings takes and clears those
 * bits, reads the wrapper and its item once and writes every view. The click listener is attached
 * on the all-bindings pass and looks up the holder and wrapper at tap time.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderMatchDetailEventHomeBindingImpl extends HolderMatchDetailEventHomeBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.minute_container, 12);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback80;

    public HolderMatchDetailEventHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailEventHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.details.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.minut.setTag(null);
        this.playerBold.setTag(null);
        this.playerRegular.setTag(null);
        this.specialBold.setTag(null);
        this.specialRegular.setTag(null);
        // Stores this binding on the root view's tag, so the binding can later be retrieved from
        // the view.
        setRootTag(root);
        // listeners
        mCallback80 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // The first pass is scheduled with only the all-bindings bit 0x4 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.BaseMatchEventW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is part of mask 0x5, so the next pass rewrites all texts, visibilities and the icon
     * from the new wrapper, clearing the texts and icon when the wrapper is null.
     */
    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseMatchEventW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies outside mask 0x5: flags of 0x2 give 0x2 & 0x5 = 0, so no view is rewritten. The
     * holder is read only when a tap arrives.
     */
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together under the lock lets a bit set by a concurrent
        // setter survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperAssistPlayerName = null;
        int wrapperRegularSpecialVisibility = 0;
        int wrapperBoldSpecialVisibility = 0;
        java.lang.String wrapperPlayerName = null;
        nl.vi.model.IMatchEvent wrapperItem = null;
        java.lang.String wrapperSpecialText = null;
        int wrapperRegularPlayerNameVisibility = 0;
        nl.vi.shared.wrapper.BaseMatchEventW wrapper = mWrapper;
        int wrapperBoldPlayerNameVisibility = 0;
        java.lang.String itemMatchMinute = null;
        int wrapperAssistVisibility = 0;
        android.graphics.drawable.Drawable itemIcon = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        // With a null wrapper every visibility stays 0, which is View.VISIBLE, and the texts and
        // icon stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read wrapper.regularSpecialVisibility
                    wrapperRegularSpecialVisibility = wrapper.getRegularSpecialVisibility();
                    // read wrapper.assistPlayerName
                    wrapperAssistPlayerName = wrapper.getAssistPlayerName();
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.boldSpecialVisibility
                    wrapperBoldSpecialVisibility = wrapper.getBoldSpecialVisibility();
                    // read wrapper.playerName
                    wrapperPlayerName = wrapper.getPlayerName();
                    // read wrapper.boldPlayerNameVisibility
                    wrapperBoldPlayerNameVisibility = wrapper.getBoldPlayerNameVisibility();
                    // read wrapper.regularPlayerNameVisibility
                    wrapperRegularPlayerNameVisibility = wrapper.getRegularPlayerNameVisibility();
                    // read wrapper.specialText
                    wrapperSpecialText = wrapper.getSpecialText();
                    // read wrapper.assistVisibility
                    wrapperAssistVisibility = wrapper.getAssistVisibility();
                }


                // The item supplies the minute text and the icon drawable; a null item leaves both
                // null.
                if (wrapperItem != null) {
                    // read wrapper.item.matchMinute
                    itemMatchMinute = wrapperItem.getMatchMinute();
                    // read wrapper.item.icon
                    itemIcon = wrapperItem.getIcon();
                }
        }
        // The listener is attached only on the all-bindings pass, so wrapper changes leave it in
        // place without setting it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.details.setOnClickListener(mCallback80);
        }
        // The same player name goes to playerBold and playerRegular, and the same special text to
        // specialBold and specialRegular. The wrapper's bold and regular visibilities pick which
        // copy shows, and mboundView7 and mboundView4 share those values. mboundView10 holds the
        // assist player name with its own visibility.
        if ((dirtyFlags & 0x5L) != 0) {

            // The item's drawable is applied as the icon view's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, wrapperAssistPlayerName);
            this.mboundView10.setVisibility(wrapperAssistVisibility);
            this.mboundView4.setVisibility(wrapperRegularPlayerNameVisibility);
            this.mboundView7.setVisibility(wrapperBoldPlayerNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minut, itemMatchMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerBold, wrapperPlayerName);
            this.playerBold.setVisibility(wrapperBoldPlayerNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerRegular, wrapperPlayerName);
            this.playerRegular.setVisibility(wrapperRegularPlayerNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialBold, wrapperSpecialText);
            this.specialBold.setVisibility(wrapperBoldSpecialVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialRegular, wrapperSpecialText);
            this.specialRegular.setVisibility(wrapperRegularSpecialVisibility);
        }
    }

    /**
     * sourceId is ignored, since this binding creates one callback. The holder and wrapper are
     * read at tap time; a null holder ignores the tap, and a null wrapper is passed through to
     * holder.onClick.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Wrapper
        nl.vi.shared.wrapper.BaseMatchEventW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // holder != null
        boolean holderJavaLangObjectNull = false;



        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {




            holder.onClick(callbackArg_0, wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): holder
        flag 2 (0x4L): all bindings (invalidateAll)
    flag mapping end*/
}
