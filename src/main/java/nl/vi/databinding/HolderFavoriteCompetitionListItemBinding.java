/*
 * Declares the typed binding for the holder_favorite_competition_list_item layout. Static
 * factories inflate it or bind an existing view and cast each result to this type; the overloads
 * without a component use DataBindingUtil's default one. Besides the wrapper and holder fields, it
 * publishes the title TextView. The concrete class passes that view up through the constructor, so
 * callers can reach it directly. Subclasses implement the setters, and the getters return the
 * stored fields, which are null until set.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.FavoriteCompetitionListItemW;

public abstract class HolderFavoriteCompetitionListItemBinding extends ViewDataBinding {
    @NonNull
    public static HolderFavoriteCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderFavoriteCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HolderFavoriteCompetitionListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_favorite_competition_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderFavoriteCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderFavoriteCompetitionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the views come back unattached.
        return (HolderFavoriteCompetitionListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_favorite_competition_list_item, null, false, bindingComponent);
    }
    public static HolderFavoriteCompetitionListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HolderFavoriteCompetitionListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HolderFavoriteCompetitionListItemBinding)bind(bindingComponent, view, nl.vi.R.layout.holder_favorite_competition_list_item);
    }

    /**
     * Set once in the constructor and marked non-null. The layout's other views stay private to
     * the subclass.
     */
    @NonNull
    public final android.widget.TextView title;

    /**
     * Typed to the competition item wrapper. The subclass reads this wrapper's item and background
     * color while binding.
     */
    @Bindable
    protected FavoriteCompetitionListItemW mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;
    protected HolderFavoriteCompetitionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setWrapper(@Nullable FavoriteCompetitionListItemW Wrapper);
    @Nullable
    public FavoriteCompetitionListItemW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable BaseViewHolder Holder);
    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }
}
