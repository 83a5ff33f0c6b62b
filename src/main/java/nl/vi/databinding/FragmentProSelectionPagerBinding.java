/*
 * Holds the views of the pro-selection pager screen: two buttons, all and mySelection, a divider
 * and a LockedViewPager, plus a bindable presenter. The static inflate and bind methods build an
 * instance for R.layout.fragment_pro_selection_pager or attach one to an existing view. They pass
 * DataBindingUtil's default component when none is given.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.feature.proselection.pager.ProSelectionPagerPresenter;
import nl.vi.shared.widget.LockedViewPager;

public abstract class FragmentProSelectionPagerBinding extends ViewDataBinding {
    @NonNull
    public final Button all;
    @NonNull
    public final LockedViewPager container;
    @NonNull
    public final View divider;
    @NonNull
    public final Button mySelection;
    @Bindable
    protected ProSelectionPagerPresenter mPresenter;

    /**
     * The views arrive already cast from the subclass's binding array, in the slot order the
     * layout assigned.
     */
    protected FragmentProSelectionPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button all, LockedViewPager container, View divider, Button mySelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.all = all;
        this.container = container;
        this.divider = divider;
        this.mySelection = mySelection;
    }

    @Nullable
    public ProSelectionPagerPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentProSelectionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProSelectionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentProSelectionPagerBinding) ViewDataBinding.<FragmentProSelectionPagerBinding>inflateInternal(inflater, R.layout.fragment_pro_selection_pager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProSelectionPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProSelectionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentProSelectionPagerBinding) ViewDataBinding.<FragmentProSelectionPagerBinding>inflateInternal(inflater, R.layout.fragment_pro_selection_pager, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentProSelectionPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProSelectionPagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentProSelectionPagerBinding) bind(bindingComponent, view, R.layout.fragment_pro_selection_pager);
    }

    /**
     * The implementation stores the presenter and schedules a rebind; no widget is redrawn from
     * it.
     */
    public abstract void setPresenter(@Nullable ProSelectionPagerPresenter Presenter);
}
