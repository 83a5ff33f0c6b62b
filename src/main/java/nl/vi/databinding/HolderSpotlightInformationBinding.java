/*
 * Declares the typed binding for the holder_spotlight_information layout. It holds no data
 * variables and only exposes four views: a background View, an information LinearLayout, an ok
 * Button and a text TextView, all supplied by the subclass constructor. The static inflate and
 * bind overloads pass this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * with the shorter ones using DataBindingUtil's default component, and cast the result to this
 * type.
 */
package nl.vi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HolderSpotlightInformationBinding extends ViewDataBinding {
    public final android.view.View background;
    public final android.widget.LinearLayout information;
    public final android.widget.Button ok;
    public final android.widget.TextView text;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0.
     */
    protected HolderSpotlightInformationBinding(Object bindingComponent, View root, int localFieldCount, View background, LinearLayout information, Button ok, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.information = information;
        this.ok = ok;
        this.text = text;
    }

    @NonNull
    public static HolderSpotlightInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderSpotlightInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root during inflation; with false,
        // root only supplies layout parameters.
        return (HolderSpotlightInformationBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_spotlight_information, root, attachToRoot, component);
    }

    @NonNull
    public static HolderSpotlightInformationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderSpotlightInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() to a
        // container itself.
        return (HolderSpotlightInformationBinding)ViewDataBinding.inflateInternal(inflater, nl.vi.R.layout.holder_spotlight_information, null, false, component);
    }

    @NonNull
    public static HolderSpotlightInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, typed as Object
    @NonNull
    @Deprecated
    public static HolderSpotlightInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout rather than inflating a new one.
        return (HolderSpotlightInformationBinding)bind(component, view, nl.vi.R.layout.holder_spotlight_information);
    }
}
