/*
 * Declares the binding for the holder_match_detail_event_away layout. It exposes seven views of
 * that layout as public final fields and keeps a bindable match event wrapper and view holder. A
 * subclass supplies the views through the constructor and implements the two setters. The inflate
 * and bind overloads without a component use DataBindingUtil's default component and cast the
 * result to this type.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HolderMatchDetailEventAwayBinding extends ViewDataBinding {
    /**
     * The views are public and final, so callers such as the holder can reach them directly; they
     * are fixed once construction ends.
     */
    @NonNull
    public final android.widget.RelativeLayout details;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView minut;
    @NonNull
    public final android.widget.RelativeLayout minuteContainer;
    @NonNull
    public final android.widget.TextView specialBold;
    @NonNull
    public final android.widget.TextView specialRegular;

    /**
     * Bindable state that the subclass reads when binding; the getters return it unchanged.
     */
    @Bindable
    protected nl.vi.shared.wrapper.BaseMatchEventW mWrapper;
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * _localFieldCount goes to the base binding. The seven views arrive already cast by the
     * subclass and are stored as given.
     */
    protected HolderMatchDetailEventAwayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout details, android.widget.ImageView icon, android.view.View line, android.widget.TextView minut, android.widget.RelativeLayout minuteContainer, android.widget.TextView specialBold, android.widget.TextView specialRegular) {
        super(_bindingComponent, _root, _localFieldCount);
        this.details = details;
        this.icon = icon;
        this.line = line;
        this.minut = minut;
        this.minuteContainer = minuteContainer;
        this.specialBold = specialBold;
        this.specialRegular = specialRegular;
    }
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.BaseMatchEventW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.BaseMatchEventW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @NonNull
    public static HolderMatchDetailEventAwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEventAwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root, which may be null.
        return (HolderMatchDetailEventAwayBinding)inflateInternal(inflater, nl.vi.R.layout.holder_match_detail_event_away, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderMatchDetailEventAwayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEventAwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the caller must add the returned root view
        // itself.
        return (HolderMatchDetailEventAwayBinding)inflateInternal(inflater, nl.vi.R.layout.holder_match_detail_event_away, null, false, bindingComponent);
    }
    @NonNull
    public static HolderMatchDetailEventAwayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEventAwayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from holder_match_detail_event_away. The cast assumes that
        // layout resolves to this binding type.
        return (HolderMatchDetailEventAwayBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_match_detail_event_away);
    }
}
