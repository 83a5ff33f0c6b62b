/*
 * Declares the typed binding for the row laid out by holder_match_detail_event_end_match, holding
 * a wrapper and a holder variable. Static inflate and bind methods all resolve to that layout. The
 * setters are abstract for the concrete binding, while the getters return the stored fields
 * directly.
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
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.MatchEventEndMatchW;

public abstract class HolderMatchDetailEventEndMatchBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MatchEventEndMatchW mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * The local field count tells the superclass how many observable fields it must track for
     * change events.
     */
    protected HolderMatchDetailEventEndMatchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super( _bindingComponent,  _root,  _localFieldCount);
    }
    public abstract void setWrapper(@Nullable nl.vi.shared.wrapper.MatchEventEndMatchW Wrapper);
    @Nullable
    public nl.vi.shared.wrapper.MatchEventEndMatchW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder);
    @Nullable
    public nl.vi.shared.viewholder.BaseViewHolder getHolder() {
        return mHolder;
    }
    @NonNull
    public static HolderMatchDetailEventEndMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEventEndMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HolderMatchDetailEventEndMatchBinding>inflateInternal( inflater, R.layout.holder_match_detail_event_end_match, root, attachToRoot, component);
    }
    @NonNull
    public static HolderMatchDetailEventEndMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEventEndMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HolderMatchDetailEventEndMatchBinding>inflateInternal( inflater, R.layout.holder_match_detail_event_end_match, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static HolderMatchDetailEventEndMatchBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HolderMatchDetailEventEndMatchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from holder_match_detail_event_end_match.
        return (HolderMatchDetailEventEndMatchBinding)bind( component, view, R.layout.holder_match_detail_event_end_match);
    }
}
