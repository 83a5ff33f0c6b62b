/*
 * Abstract binding for the holder_my_matches_footer layout, holding a BaseItemWrapper and a
 * BaseViewHolder as bindable variables. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking variants. Those call
 * ViewDataBinding.inflateInternal or bind with this layout and cast the result to this type.
 * Subclasses decide how setting the variables affects the views.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class HolderMyMatchesFooterBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    @Nullable
    protected nl.vi.shared.wrapper.BaseItemWrapper mWrapper;
    @Bindable
    @Nullable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * The local field count tells the base class how many observable fields to track.
     */
    protected HolderMyMatchesFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    //getters and setters
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.BaseItemWrapper Wrapper);

    @Nullable
    public nl.vi.shared.wrapper.BaseItemWrapper getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderMyMatchesFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a caller never has to supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMyMatchesFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with it false, root only
        // supplies layout parameters.
        return (HolderMyMatchesFooterBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_my_matches_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderMyMatchesFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMyMatchesFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // container itself.
        return (HolderMyMatchesFooterBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_my_matches_footer, null, false, bindingComponent);
    }

    @NonNull
    public static HolderMyMatchesFooterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMyMatchesFooterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the view does not carry a binding for this layout.
        return (HolderMyMatchesFooterBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_my_matches_footer);
    }
}
