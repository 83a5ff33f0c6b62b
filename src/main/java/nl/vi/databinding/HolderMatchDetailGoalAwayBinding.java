/*
 * Declares the typed binding for the away-goal layout, with two public TextViews, special and
 * title, and bindable wrapper and holder fields that a subclass assigns through abstract setters.
 * Callers get an instance from the static inflate or bind methods. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated variants,
 * which pass R.layout.holder_match_detail_goal_away to the ViewDataBinding helpers.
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
 * Binding for holder_match_detail_goal_away.
 */
public abstract class HolderMatchDetailGoalAwayBinding extends ViewDataBinding {
    /**
     * special is public and final so callers can reach the view directly; the subclass fills both
     * its text and its visibility from the wrapper.
     */
    @NonNull
    public final android.widget.TextView special;

    @NonNull
    public final android.widget.TextView title;

    /**
     * The field is protected so the subclass can store the wrapper in setWrapper; getWrapper
     * returns it, and it may be null.
     */
    @Bindable
    protected nl.vi.shared.wrapper.GoalAwayW mWrapper;

    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * The constructor receives special and title already resolved from the inflated layout;
     * _localFieldCount is the number of observable fields the base class tracks.
     */
    protected HolderMatchDetailGoalAwayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView special, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.special = special;
        this.title = title;
    }

    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.GoalAwayW wrapper);

    @Nullable
    public nl.vi.shared.wrapper.GoalAwayW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderMatchDetailGoalAwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is used when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMatchDetailGoalAwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root or only uses root's
        // layout parameters.
        return ViewDataBinding.<HolderMatchDetailGoalAwayBinding>inflateInternal(inflater, R.layout.holder_match_detail_goal_away, root, attachToRoot, component);
    }

    @NonNull
    public static HolderMatchDetailGoalAwayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderMatchDetailGoalAwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated with no parent and left unattached, so the caller places getRoot()
        // itself.
        return ViewDataBinding.<HolderMatchDetailGoalAwayBinding>inflateInternal(inflater, R.layout.holder_match_detail_goal_away, null, false, component);
    }

    public static HolderMatchDetailGoalAwayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderMatchDetailGoalAwayBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding for this layout id is looked up on the view and cast to this type.
        return (HolderMatchDetailGoalAwayBinding)bind(component, view, R.layout.holder_match_detail_goal_away);
    }
}
