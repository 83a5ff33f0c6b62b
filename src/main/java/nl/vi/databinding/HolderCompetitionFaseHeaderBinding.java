/*
 * Declares the typed binding for the holder_competition_fase_header layout. It exposes the
 * layout's title TextView and holds two bindable variables, a CompetitionFaseHeaderW wrapper and a
 * BaseViewHolder holder, whose setters a subclass implements. Callers get an instance through the
 * static inflate or bind methods. These pass this layout's resource id to ViewDataBinding and cast
 * the result to this type. The getters only read the fields that the subclass setters write.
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
 * Binding for holder_competition_fase_header.
 */
public abstract class HolderCompetitionFaseHeaderBinding extends ViewDataBinding {
    /**
     * Final and non-null: set once by the constructor from the view that the subclass located in
     * the inflated layout.
     */
    @NonNull
    public final android.widget.TextView title;

    /**
     * Written only by the subclass setWrapper; getWrapper returns it as stored, null until a
     * wrapper is set.
     */
    @Bindable
    protected nl.vi.shared.wrapper.CompetitionFaseHeaderW mWrapper;

    @Bindable
    protected nl.vi.shared.viewholder.BaseViewHolder mHolder;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; the subclass in this document passes 0, so
     * no observable fields are tracked.
     */
    protected HolderCompetitionFaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.CompetitionFaseHeaderW wrapper);

    @Nullable
    public nl.vi.shared.wrapper.CompetitionFaseHeaderW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder holder);

    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderCompetitionFaseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, so this behaves like the
        // four-argument overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderCompetitionFaseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a null root, LayoutInflater ignores attachToRoot and returns a detached view.
        return ViewDataBinding.<HolderCompetitionFaseHeaderBinding>inflateInternal(inflater, R.layout.holder_competition_fase_header, root, attachToRoot, component);
    }

    @NonNull
    public static HolderCompetitionFaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderCompetitionFaseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so parent layout params are not applied and the view is not
        // attached anywhere.
        return ViewDataBinding.<HolderCompetitionFaseHeaderBinding>inflateInternal(inflater, R.layout.holder_competition_fase_header, null, false, component);
    }

    public static HolderCompetitionFaseHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderCompetitionFaseHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by this layout's resource id, so the view passed in is expected to
        // be the root of a holder_competition_fase_header layout.
        return (HolderCompetitionFaseHeaderBinding)bind(component, view, R.layout.holder_competition_fase_header);
    }
}
