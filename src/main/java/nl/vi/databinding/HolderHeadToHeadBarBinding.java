/*
 * Declares the leftMargin and right views and two bindable variables, a HeadToHeadBarW wrapper and
 * a BaseViewHolder, for the head-to-head bar holder layout, along with static inflate and bind
 * helpers. The inflate overloads all reach inflateInternal with R.layout.holder_head_to_head_bar;
 * the shorter ones use DataBindingUtil's default component. Subclasses implement both setters, so
 * wrapper and holder are supplied through separate calls.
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

public abstract class HolderHeadToHeadBarBinding extends ViewDataBinding {
    /**
     * Views resolved by the subclass and stored once in final fields.
     */
    @NonNull
    public final android.view.View leftMargin;
    @NonNull
    public final android.view.View right;
    @Bindable
    protected nl.vi.shared.wrapper.HeadToHeadBarW mWrapper;
    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    protected HolderHeadToHeadBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View leftMargin
        , android.view.View right
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftMargin = leftMargin;
        this.right = right;
    }
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.HeadToHeadBarW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.HeadToHeadBarW getWrapper() {
        return mWrapper;
    }
    /**
     * The holder is a second, independent input; getHolder returns whatever was last stored.
     */
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderHeadToHeadBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderHeadToHeadBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HolderHeadToHeadBarBinding>inflateInternal(inflater, R.layout.holder_head_to_head_bar, root, attachToRoot, component);
    }

    @NonNull
    public static HolderHeadToHeadBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderHeadToHeadBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so nothing is attached.
        return ViewDataBinding.<HolderHeadToHeadBarBinding>inflateInternal(inflater, R.layout.holder_head_to_head_bar, null, false, component);
    }
    @NonNull
    public static HolderHeadToHeadBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderHeadToHeadBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only when view is the root of holder_head_to_head_bar, as the cast requires.
        return (HolderHeadToHeadBarBinding)bind(component, view, R.layout.holder_head_to_head_bar);
    }
}
