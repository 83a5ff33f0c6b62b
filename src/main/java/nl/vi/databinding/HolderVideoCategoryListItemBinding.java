/*
 * Abstract binding for the video category list item layout, exposing a single TextView named
 * selected along with the wrapper and view holder variables. The inflate and bind factories all
 * resolve against holder_video_category_list_item. The overloads without a component delegate with
 * DataBindingUtil's default component. A subclass implements setWrapper and setHolder, and the
 * getters only return what those setters stored.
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
import nl.vi.shared.wrapper.VideoCategoryListItemW;

@SuppressWarnings("ALL")
public abstract class HolderVideoCategoryListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView selected;

    @Bindable
    protected VideoCategoryListItemW mWrapper;

    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * selected arrives already located by the subclass; _localFieldCount is the number of observed
     * slots the base class tracks.
     */
    protected HolderVideoCategoryListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView selected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selected = selected;
    }

    /**
     * Abstract so the implementation decides whether storing the wrapper also schedules a rebind.
     */
    public abstract void setWrapper(@Nullable VideoCategoryListItemW wrapper);

    @Nullable
    public VideoCategoryListItemW getWrapper() {
        return mWrapper;
    }

    /**
     * Abstract for the same reason; the subclass chooses whether a holder change affects binding.
     */
    public abstract void setHolder(@Nullable BaseViewHolder holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderVideoCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload and the four-argument one inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderVideoCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_video_category_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static HolderVideoCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderVideoCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the returned root view has no parent and no parent-derived
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.holder_video_category_list_item, null, false, component);
    }

    @NonNull
    public static HolderVideoCategoryListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderVideoCategoryListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Takes an already inflated view, resolves it by this layout id and casts the result to
        // this type.
        return (HolderVideoCategoryListItemBinding)bind(component, view, R.layout.holder_video_category_list_item);
    }
}
