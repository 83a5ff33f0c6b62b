/*
 * Gives callers a bottom sheet's title, image, image container and two buttons, with one bindable
 * BCBottomSheet as the source of their content. Writes go through the abstract setter and reads
 * through getSheet. The static factories inflate or bind the sheet layout and cast the result to
 * this type.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.elrifen.plugins.BCBottomSheet;

import nl.vi.R;

/**
 * Base binding for sheet_elrifen. It exposes the views as final fields and holds the bound
 * BCBottomSheet, which subclasses set through setSheet.
 */
public abstract class SheetElrifenBinding extends ViewDataBinding {
    @NonNull
    public final Button dismiss;
    @NonNull
    public final Button done;
    @NonNull
    public final ImageView image;
    @NonNull
    public final PercentFrameLayout imageContainer;
    @NonNull
    public final TextView title;
    @Bindable
    protected BCBottomSheet mSheet;

    /**
     * The views are assigned once here and never replaced.
     */
    protected SheetElrifenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button dismiss, Button done, ImageView image, PercentFrameLayout imageContainer, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismiss = dismiss;
        this.done = done;
        this.image = image;
        this.imageContainer = imageContainer;
        this.title = title;
    }
    public abstract void setSheet(@Nullable BCBottomSheet Sheet);

    @Nullable
    public BCBottomSheet getSheet() {
        return mSheet;
    }

    @NonNull
    public static SheetElrifenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the default DataBindingComponent. The cast relies
        // on R.layout.sheet_elrifen producing this binding type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The non-deprecated three-argument overload routes through this one with the default
     * component.
     */
    @NonNull
    @Deprecated
    public static SheetElrifenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SheetElrifenBinding)inflateInternal(inflater, R.layout.sheet_elrifen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SheetElrifenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetElrifenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so no parent layout params are applied
        // and the caller must add the root itself.
        return (SheetElrifenBinding)inflateInternal(inflater, R.layout.sheet_elrifen, null, false, bindingComponent);
    }
    /**
     * Uses the default component, as the inflate overloads do.
     */
    public static SheetElrifenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SheetElrifenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated sheet_elrifen layout for the cast to hold.
        return (SheetElrifenBinding)bind(bindingComponent, view, R.layout.sheet_elrifen);
    }
}
