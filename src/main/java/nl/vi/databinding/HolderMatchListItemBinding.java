/*
 * Declares the binding type for a match list row. It exposes the ad container, the favorite
 * CheckBox and the minute TextView, and holds a match-list wrapper and a holder for a concrete
 * subclass to bind. Static inflate and bind factories target the holder_match_list_item layout
 * through ViewDataBinding, using the default binding component unless one is given.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HolderMatchListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.CheckBox favorite;
    @NonNull
    public final android.widget.TextView minute;
    // variables
    @Bindable
    protected nl.vi.shared.wrapper.MatchListItemW mWrapper;
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * The subclass passes in these three views, picking them out of its mapped view array by fixed
     * slot.
     */
    protected HolderMatchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer
        , android.widget.CheckBox favorite
        , android.widget.TextView minute
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.favorite = favorite;
        this.minute = minute;
    }
    /**
     * Implementations store the wrapper, flag it dirty and request a rebind; getWrapper only
     * returns the stored reference.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.MatchListItemW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.MatchListItemW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root, as with LayoutInflater.
        return ViewDataBinding.<HolderMatchListItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_match_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static HolderMatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attaching, leaving placement to the caller.
        return ViewDataBinding.<HolderMatchListItemBinding>inflateInternal(inflater, nl.vi.R.layout.holder_match_list_item, null, false, component);
    }
    @NonNull
    public static HolderMatchListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this view and layout id.
        return (HolderMatchListItemBinding)bind(component, view, nl.vi.R.layout.holder_match_list_item);
    }
}
