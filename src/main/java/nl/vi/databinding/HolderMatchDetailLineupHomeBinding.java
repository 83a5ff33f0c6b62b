/*
 * Declares the binding type for a home-side lineup row. It exposes the shirt-number TextView and
 * holds the wrapper and holder variables that a concrete subclass binds. Static factories either
 * inflate the holder_match_detail_lineup_home layout or attach to an existing view, all going
 * through ViewDataBinding with the default or a given binding component.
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

public abstract class HolderMatchDetailLineupHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView number;
    // variables
    @Bindable
    protected nl.vi.shared.wrapper.BaseLineupW mWrapper;
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * _localFieldCount is passed through to ViewDataBinding; the subclass shown passes 0, having
     * no observable fields to watch.
     */
    protected HolderMatchDetailLineupHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView number
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.number = number;
    }
    /**
     * Implementations store the value and schedule a rebind; the getter below returns the stored
     * reference without touching any flags.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.BaseLineupW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.BaseLineupW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderMatchDetailLineupHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailLineupHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HolderMatchDetailLineupHomeBinding>inflateInternal(inflater, nl.vi.R.layout.holder_match_detail_lineup_home, root, attachToRoot, component);
    }
    @NonNull
    public static HolderMatchDetailLineupHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailLineupHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller is responsible for adding
        // the returned root to a container.
        return ViewDataBinding.<HolderMatchDetailLineupHomeBinding>inflateInternal(inflater, nl.vi.R.layout.holder_match_detail_lineup_home, null, false, component);
    }
    @NonNull
    public static HolderMatchDetailLineupHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailLineupHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind finds or creates for the view against this
        // layout id.
        return (HolderMatchDetailLineupHomeBinding)bind(component, view, nl.vi.R.layout.holder_match_detail_lineup_home);
    }
}
