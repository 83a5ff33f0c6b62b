/*
 * Declares the binding for the holder_empty_my_matches layout. It exposes the matches Button and
 * keeps the wrapper and holder variables, with getters here and setters left to the subclass. The
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind attaches to
 * an existing root view. Overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * and each factory casts its result to this type.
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

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseItemWrapper;

public abstract class HolderEmptyMyMatchesBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; the subclass passes the view found at binding index 3.
     */
    @NonNull
    public final android.widget.Button matches;
    // variables
    @Bindable
    protected BaseItemWrapper mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;
    // holder
    public BaseViewHolder getHolder() {
            return mHolder;
    }


    // wrapper
    public BaseItemWrapper getWrapper() {
        return mWrapper;
    }


    // methods
    public abstract void setWrapper(@Nullable BaseItemWrapper Wrapper);
    public abstract void setHolder(@Nullable BaseViewHolder Holder);
    /**
     * _localFieldCount is the number of observable fields watched; the subclass passes 0.
     */
    protected HolderEmptyMyMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button matches) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matches = matches;
    }

    // static methods
    @NonNull
    public static HolderEmptyMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view joins root or root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderEmptyMyMatchesBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_empty_my_matches, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderEmptyMyMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HolderEmptyMyMatchesBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_empty_my_matches, null, false, bindingComponent);
    }
    @NonNull
    public static HolderEmptyMyMatchesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderEmptyMyMatchesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Cast to this type, so the view must be the root of holder_empty_my_matches.
        return (HolderEmptyMyMatchesBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_empty_my_matches);
    }
}
