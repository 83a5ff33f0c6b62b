/*
 * Abstract binding for the holder_my_team_list_item layout. It exposes the favorite checkbox, its
 * container and a title view as public fields, and holds a MyTeamListItemW wrapper and a
 * BaseViewHolder as bindable variables. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the component-taking variants. Those call
 * ViewDataBinding.inflateInternal or bind for this layout and cast the result. Subclasses supply
 * the setters and decide how each variable change reaches the views.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class HolderMyTeamListItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public so callers can reach the checkbox without a lookup; the subclass passes it in through
     * the constructor.
     */
    @NonNull
    public final android.widget.CheckBox favorite;
    /**
     * Container around the favorite checkbox; its clicks, not the checkbox's own, are handled by
     * the subclass.
     */
    @NonNull
    public final android.widget.FrameLayout favoriteContainer;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Bindable
    @Nullable
    protected nl.vi.shared.wrapper.MyTeamListItemW mWrapper;
    @Bindable
    @Nullable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * The subclass passes the views it mapped, and they are stored once as final fields.
     */
    protected HolderMyTeamListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox favorite
        , android.widget.FrameLayout favoriteContainer
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favorite = favorite;
        this.favoriteContainer = favoriteContainer;
        this.title = title;
    }

    //getters and setters
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.MyTeamListItemW Wrapper);

    @Nullable
    public nl.vi.shared.wrapper.MyTeamListItemW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderMyTeamListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMyTeamListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters.
        return (HolderMyTeamListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_my_team_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderMyTeamListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMyTeamListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller attaches the root view.
        return (HolderMyTeamListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_my_team_list_item, null, false, bindingComponent);
    }

    @NonNull
    public static HolderMyTeamListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMyTeamListItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the view is bound to a different layout.
        return (HolderMyTeamListItemBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_my_team_list_item);
    }
}
