/*
 * Declares the typed binding for the article selection grid item layout: public final references
 * to its image, image container, label and pro, sound and video label views, plus the bindable
 * wrapper and holder variables. Subclasses store mWrapper and mHolder through the abstract
 * setters, and the getters return whatever was last stored. The static inflate and bind methods
 * create a binding from R.layout.holder_article_selection_grid_item or attach one to a view of it.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.AspectRatioImageView;
import nl.vi.shared.wrapper.ArticleSelectionGridItemW;

public abstract class HolderArticleSelectionGridItemBinding extends ViewDataBinding {
    @NonNull
    public final AspectRatioImageView image;
    @NonNull
    public final PercentRelativeLayout imageContainer;
    @NonNull
    public final TextView label;
    @NonNull
    public final RelativeLayout proLabel;
    @NonNull
    public final RelativeLayout soundLabel;
    @NonNull
    public final RelativeLayout videoLabel;
    /**
     * Written only by the subclass setter, which also announces the change by id.
     */
    @Bindable
    protected ArticleSelectionGridItemW mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * Receives views the subclass has already located; _localFieldCount is how many observable
     * fields that subclass watches.
     */
    protected HolderArticleSelectionGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AspectRatioImageView image,
            PercentRelativeLayout imageContainer, TextView label, RelativeLayout proLabel, RelativeLayout soundLabel,
            RelativeLayout videoLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageContainer = imageContainer;
        this.label = label;
        this.proLabel = proLabel;
        this.soundLabel = soundLabel;
        this.videoLabel = videoLabel;
    }

    /**
     * The implementation stores the value and schedules a rebind instead of writing views at once.
     */
    public abstract void setWrapper(@Nullable ArticleSelectionGridItemW wrapper);

    @Nullable
    public ArticleSelectionGridItemW getWrapper() {
        return mWrapper;
    }

    /**
     * Stored for click handling; the implementation does not rebind any view for it.
     */
    public abstract void setHolder(@Nullable BaseViewHolder holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    /**
     * Same as the four-argument form, but with the default binding component.
     */
    public static HolderArticleSelectionGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderArticleSelectionGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HolderArticleSelectionGridItemBinding>inflateInternal(inflater, R.layout.holder_article_selection_grid_item, root, attachToRoot, component);
    }
    @NonNull
    public static HolderArticleSelectionGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderArticleSelectionGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HolderArticleSelectionGridItemBinding>inflateInternal(inflater, R.layout.holder_article_selection_grid_item, null, false, component);
    }
    /**
     * view must be the root of the grid item layout; the result of the lookup is cast to this
     * type.
     */
    public static HolderArticleSelectionGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HolderArticleSelectionGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HolderArticleSelectionGridItemBinding)bind(component, view, R.layout.holder_article_selection_grid_item);
    }
}
