/*
 * Abstract binding for the holder_team_header layout: it exposes the logo image and holds the
 * wrapper and holder variables, leaving their setters to a subclass that schedules rebinds. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * this layout's id. Overloads given no component use DataBindingUtil.getDefaultComponent().
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.TeamHeaderW;

public abstract class HolderTeamHeaderBinding extends ViewDataBinding {
    @Bindable
    protected TeamHeaderW mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;

    @NonNull
    public final ImageView logo;
    /**
     * The logo view is handed in by the subclass after it maps the layout. The local field count
     * is passed straight through to ViewDataBinding.
     */
    protected HolderTeamHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
    }

    public abstract void setWrapper(@Nullable TeamHeaderW Wrapper);

    @Nullable
    public TeamHeaderW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder Holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderTeamHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderTeamHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing this binding type for holder_team_header.
        return (HolderTeamHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_team_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderTeamHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (HolderTeamHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_team_header, null, false, bindingComponent);
    }
    @NonNull
    public static HolderTeamHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderTeamHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HolderTeamHeaderBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_team_header);
    }
}
