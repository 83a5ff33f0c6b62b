/*
 * Binds a BaseLineupW to one lineup row. The row background switches between two selector
 * drawables, the shirt number is shown as text with a visibility taken from the wrapper, and the
 * player name fills the player view. Bit 0x1 marks a new wrapper, 0x2 a new holder and 0x4 a full
 * rebind. executeBindings snapshots and clears these bits under the lock and reapplies the row
 * content when the mask 0x5 matches. A tap anywhere on the row calls the holder's onClick with the
 * tapped view and the current wrapper.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class HolderMatchDetailLineupAwayBindingImpl extends HolderMatchDetailLineupAwayBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so the 3-slot array that mapBindings fills holds the root at slot 0,
        // the player view at 1 and the number view at 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback74;

    public HolderMatchDetailLineupAwayBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailLineupAwayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find each view; setRootTag then links this binding
        // to the root view.
        this.number.setTag(null);
        this.player.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit, so the first pass both attaches the row click listener and
                // fills in the row.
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
        // 22 and 6 are the variable ids that the setters also send through notifyPropertyChanged;
        // any other id returns false.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.BaseLineupW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseLineupW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // OR keeps earlier bits that are not yet bound. A wrapper change alone (0x1) rebinds
            // the row content but does not reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // The holder bit matches neither 0x4 nor 0x5, so a new holder changes no view; a click
            // reads mHolder at the moment it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable changes arrive and this returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setter calls made during this pass mark the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.BaseLineupW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String playerJavaLangStringValueOfPlayerShirtNumber = null;
        boolean wrapperAlternativeBackground = false;
        int playerShirtNumber = 0;
        java.lang.String wrapperItemPlayerName = null;
        nl.vi.model.ILineup player = null;
        int wrapperShirtNumberVisibility = 0;
        android.graphics.drawable.Drawable androidAppCompatAppCompatResourcesGetDrawableMboundView0ContextCompatDrawableSelectorListItemAltAndroidAppCompatAppCompatResourcesGetDrawableMboundView0ContextCompatDrawableSelectorListItem = null;

        // With a null wrapper the row shows shirt number "0", a null name and the plain selector
        // background, and the number visibility is 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (wrapper != null) {
                // read wrapper.item
                player = wrapper.getItem();
                // read wrapper.shirtNumberVisibility
                wrapperShirtNumberVisibility = wrapper.getShirtNumberVisibility();
                // read wrapper.alternativeBackground
                wrapperAlternativeBackground = wrapper.isAlternativeBackground();
            }
        // Records the background branch in the local bits only, 0x10 for the alternative drawable
        // and 0x8 for the plain one.
        if((dirtyFlags & 0x5L) != 0) {
            if(wrapperAlternativeBackground) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // A wrapper whose item is null leaves the shirt number at 0 and the name null.
        if (player != null) {
            // read player.shirtNumber
            playerShirtNumber = player.getShirtNumber();
            // read player.playerName
            wrapperItemPlayerName = player.getPlayerName();
        }
                // read wrapper.alternativeBackground ? @drawable/selector_list_item_alt : @drawable/selector_list_item
                androidAppCompatAppCompatResourcesGetDrawableMboundView0ContextCompatDrawableSelectorListItemAltAndroidAppCompatAppCompatResourcesGetDrawableMboundView0ContextCompatDrawableSelectorListItem = ((wrapperAlternativeBackground) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.selector_list_item_alt)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.selector_list_item)));
                // read Integer.toString(player.shirtNumber)
                playerJavaLangStringValueOfPlayerShirtNumber = java.lang.Integer.toString(playerShirtNumber);
        }
        // Only a full rebind attaches the row listener, since it depends on no variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The selector was resolved with AppCompatResources against the root view's context,
            // so its theme attributes come from that context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidAppCompatAppCompatResourcesGetDrawableMboundView0ContextCompatDrawableSelectorListItemAltAndroidAppCompatAppCompatResourcesGetDrawableMboundView0ContextCompatDrawableSelectorListItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, playerJavaLangStringValueOfPlayerShirtNumber);
            // The value is applied as a raw int, so getShirtNumberVisibility must return
            // View.VISIBLE, INVISIBLE or GONE.
            this.number.setVisibility(wrapperShirtNumberVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.player, wrapperItemPlayerName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // wrapper
        nl.vi.shared.wrapper.BaseLineupW wrapper = mWrapper;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // Only the holder has to be non-null; the wrapper is passed exactly as read, possibly
        // null.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {


            holder.onClick(callbackArg_0, wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
