/*
 * Abstract binding for the holder_offline layout. It exposes one Button as the public field again,
 * and holds a BaseItemWrapper and a BaseViewHolder as bindable variables. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the component-taking variants. Those
 * call ViewDataBinding.inflateInternal or bind for this layout and cast the result to this type.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class HolderOfflineBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public so a holder can attach its own click handling to this button directly.
     */
    @NonNull
    public final android.widget.Button again;
    // variables
    @Bindable
    @Nullable
    protected nl.vi.shared.wrapper.BaseItemWrapper mWrapper;
    @Bindable
    @Nullable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * The subclass passes the mapped button, which is stored once as a final field.
     */
    protected HolderOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button again
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.again = again;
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
    public static HolderOfflineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderOfflineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters.
        return (HolderOfflineBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_offline, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderOfflineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderOfflineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must attach the root view.
        return (HolderOfflineBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_offline, null, false, bindingComponent);
    }

    @NonNull
    public static HolderOfflineBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderOfflineBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the view is bound to a different layout.
        return (HolderOfflineBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_offline);
    }
}
