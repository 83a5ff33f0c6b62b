/*
 * Defines the typed binding for the home-side substitution row. It mirrors the away version: seven
 * public view references from holder_match_detail_event_sub_home, plus wrapper and holder
 * variables whose setters a subclass supplies. All inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads go through ViewDataBinding.bind, each
 * with this layout id. Calls that omit a component use DataBindingUtil.getDefaultComponent(), and
 * each result is cast to this type. Data reaches the row only through setWrapper and setHolder.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HolderMatchDetailEventSubHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout details;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout icons;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView minut;
    @NonNull
    public final android.widget.RelativeLayout minuteContainer;
    @NonNull
    public final android.widget.TextView textView3;
    // variables
    @Bindable
    protected nl.vi.shared.wrapper.MatchEventSubW mWrapper;
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * Each view is stored as given. The parameter order decides which array slot a subclass must
     * cast into each field.
     */
    protected HolderMatchDetailEventSubHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout details, android.view.View divider, android.widget.LinearLayout icons, android.widget.ImageView imageView, android.widget.TextView minut, android.widget.RelativeLayout minuteContainer, android.widget.TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.details = details;
        this.divider = divider;
        this.icons = icons;
        this.imageView = imageView;
        this.minut = minut;
        this.minuteContainer = minuteContainer;
        this.textView3 = textView3;
    }
    /**
     * Left abstract so the concrete binding can store the value, flag it dirty and schedule a
     * rebind.
     */
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.MatchEventSubW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.MatchEventSubW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @NonNull
    public static HolderMatchDetailEventSubHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEventSubHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<HolderMatchDetailEventSubHomeBinding>inflateInternal(inflater, nl.vi.R.layout.holder_match_detail_event_sub_home, root, attachToRoot, component);
    }
    @NonNull
    public static HolderMatchDetailEventSubHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEventSubHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<HolderMatchDetailEventSubHomeBinding>inflateInternal(inflater, nl.vi.R.layout.holder_match_detail_event_sub_home, null, false, component);
    }
    @NonNull
    public static HolderMatchDetailEventSubHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEventSubHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The component is passed on unchanged.
        return (HolderMatchDetailEventSubHomeBinding)bind(component, view, nl.vi.R.layout.holder_match_detail_event_sub_home);
    }
}
