/*
 * Abstract binding for the title header layout. It exposes the title TextView and, as add, the
 * binding of an included square ad layout, together with the wrapper and view holder variables.
 * Every inflate and bind factory resolves against holder_title_header, and the short overloads
 * supply DataBindingUtil's default component. The subclass implements the setters and decides how
 * the wrapper reaches the views.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.TitleHeaderW;

@SuppressWarnings("ALL")
public abstract class HolderTitleHeaderBinding extends ViewDataBinding {
    /**
     * Holds a child binding rather than a view; the implementation invalidates, checks and
     * executes it together with this binding.
     */
    @NonNull
    public final HolderAdSquareBinding add;

    @NonNull
    public final TextView title;

    @Bindable
    protected TitleHeaderW mWrapper;

    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * add arrives already created for the included layout, and title arrives already located in
     * the mapped views.
     */
    protected HolderTitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HolderAdSquareBinding add, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.title = title;
    }

    /**
     * Abstract so the implementation can flag the change and schedule a rebind.
     */
    public abstract void setWrapper(@Nullable TitleHeaderW wrapper);

    @Nullable
    public TitleHeaderW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_title_header, root, attachToRoot, component);
    }

    @NonNull
    public static HolderTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the root comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_title_header, null, false, component);
    }

    @NonNull
    public static HolderTitleHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderTitleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by this layout id and casts the result to this type.
        return (HolderTitleHeaderBinding)bind(component, view, R.layout.holder_title_header);
    }
}
