/*
 * Declares the binding for the center sheet dialog layout: it holds one bindable variable, the
 * sheet object, and offers factory methods to create the binding. The abstract setSheet is
 * implemented by the concrete binding, while getSheet simply returns whatever was last stored.
 * Each inflate overload ends in the library's inflateInternal with this layout id, and the bind
 * methods wrap a view that is already inflated.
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
 * Binding for fragment_dialog_center_sheet.
 */
public abstract class FragmentDialogCenterSheetBinding extends ViewDataBinding {
    /**
     * Marked bindable so the library can link it to the layout variable; it is null until setSheet
     * stores a value.
     */
    @Bindable
    protected com.elrifen.plugins.BCCenterSheet mSheet;

    protected FragmentDialogCenterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Callers set the sheet through this method rather than writing the field.
     */
    public abstract void setSheet(@Nullable com.elrifen.plugins.BCCenterSheet sheet);

    @Nullable
    public com.elrifen.plugins.BCCenterSheet getSheet() {
        return mSheet;
    }

    @NonNull
    public static FragmentDialogCenterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogCenterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogCenterSheetBinding>inflateInternal(inflater, R.layout.fragment_dialog_center_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogCenterSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogCenterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller attaches the returned root.
        return ViewDataBinding.<FragmentDialogCenterSheetBinding>inflateInternal(inflater, R.layout.fragment_dialog_center_sheet, null, false, component);
    }

    public static FragmentDialogCenterSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogCenterSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDialogCenterSheetBinding)bind(component, view, R.layout.fragment_dialog_center_sheet);
    }
}
