/*
 * Declares the typed binding for the empty-goal layout. It has no public views, only bindable
 * wrapper and holder fields that a subclass assigns through abstract setters. The static inflate
 * and bind methods create or find an instance: the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants, which give
 * R.layout.holder_match_detail_goal_empty to the ViewDataBinding helpers.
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

import nl.vi.R;

/**
 * Binding for holder_match_detail_goal_empty.
 */
public abstract class HolderMatchDetailGoalEmptyBinding extends ViewDataBinding {
    /**
     * The field is protected so the subclass can store the wrapper; getWrapper returns whatever
     * was last set, possibly null.
     */
    @Bindable
    protected nl.vi.shared.wrapper.GoalEmptyW mWrapper;

    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * No views are passed in because the layout binds none beyond its root.
     */
    protected HolderMatchDetailGoalEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.GoalEmptyW wrapper);

    @Nullable
    public nl.vi.shared.wrapper.GoalEmptyW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderMatchDetailGoalEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component fills in for the missing argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMatchDetailGoalEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the row becomes a child of root; otherwise root only provides
        // layout parameters.
        return ViewDataBinding.<HolderMatchDetailGoalEmptyBinding>inflateInternal(inflater, R.layout.holder_match_detail_goal_empty, root, attachToRoot, component);
    }

    @NonNull
    public static HolderMatchDetailGoalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMatchDetailGoalEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated without a parent or attachment, so the caller adds getRoot() where
        // needed.
        return ViewDataBinding.<HolderMatchDetailGoalEmptyBinding>inflateInternal(inflater, R.layout.holder_match_detail_goal_empty, null, false, component);
    }

    public static HolderMatchDetailGoalEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderMatchDetailGoalEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up on the view by this layout's id and cast to this type.
        return (HolderMatchDetailGoalEmptyBinding)bind(component, view, R.layout.holder_match_detail_goal_empty);
    }
}
