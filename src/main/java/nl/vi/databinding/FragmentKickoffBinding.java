/*
 * Gives callers the two views of the kickoff layout, a KenBurnsView image and a button, together
 * with the factory methods that create the binding. The inflate overloads all reach the library's
 * inflateInternal with the kickoff layout id, filling in the default component and, for the
 * parent-less form, a null parent with attachToRoot false. The bind methods wrap an already
 * inflated view.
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
 * Abstract: the library builds the concrete binding, which supplies both views through the
 * constructor.
 */
public abstract class FragmentKickoffBinding extends ViewDataBinding {
    @NonNull
    public final com.flaviofaria.kenburnsview.KenBurnsView image;

    @NonNull
    public final android.widget.Button kickOffButton;

    /**
     * The argument order matters: image comes before kickOffButton, matching the concrete
     * constructor's slots 1 and 2.
     */
    protected FragmentKickoffBinding(Object _bindingComponent, View _root, int _localFieldCount, com.flaviofaria.kenburnsview.KenBurnsView image, android.widget.Button kickOffButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.kickOffButton = kickOffButton;
    }

    @NonNull
    public static FragmentKickoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentKickoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentKickoffBinding>inflateInternal(inflater, R.layout.fragment_kickoff, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentKickoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentKickoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached; the caller attaches the returned root.
        return ViewDataBinding.<FragmentKickoffBinding>inflateInternal(inflater, R.layout.fragment_kickoff, null, false, component);
    }

    public static FragmentKickoffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentKickoffBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentKickoffBinding)bind(component, view, R.layout.fragment_kickoff);
    }
}
