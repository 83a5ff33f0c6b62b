/*
 * Base binding for the row laid out by holder_match_detail_event_home. It exposes nine of the
 * row's views as public final fields and holds the wrapper and holder variables. It also offers
 * static inflate and bind helpers tied to that layout. The concrete subclass passes the views in
 * through the protected constructor and implements the two setters that schedule rebinding.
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
import nl.vi.shared.wrapper.BaseMatchEventW;

public abstract class HolderMatchDetailEventHomeBinding extends ViewDataBinding {

    /**
     * The tappable area: the subclass installs a click listener on it that forwards taps to the
     * holder.
     */
    @NonNull
    public final android.widget.RelativeLayout details;
    @NonNull
    public final android.widget.ImageView icon;
    /**
     * line and minuteContainer receive no bound values; they are exposed only so callers can reach
     * them.
     */
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView minut;
    @NonNull
    public final android.widget.RelativeLayout minuteContainer;
    /**
     * playerBold and playerRegular both show the wrapper's player name, and the wrapper's
     * visibilities decide which one is seen.
     */
    @NonNull
    public final android.widget.TextView playerBold;
    @NonNull
    public final android.widget.TextView playerRegular;
    /**
     * specialBold and specialRegular both show the wrapper's special text, again switched by the
     * wrapper's visibilities.
     */
    @NonNull
    public final android.widget.TextView specialBold;
    @NonNull
    public final android.widget.TextView specialRegular;
    // variables
    @Bindable
    protected BaseMatchEventW mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * Views arrive in the order the fields are declared; the subclass takes them from the array
     * that mapBindings filled.
     */
    protected HolderMatchDetailEventHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout details
        , android.widget.ImageView icon
        , android.view.View line
        , android.widget.TextView minut
        , android.widget.RelativeLayout minuteContainer
        , android.widget.TextView playerBold
        , android.widget.TextView playerRegular
        , android.widget.TextView specialBold
        , android.widget.TextView specialRegular
    ) {
        super( _bindingComponent,  _root,  _localFieldCount);
        this.details = details;
        this.icon = icon;
        this.line = line;
        this.minut = minut;
        this.minuteContainer = minuteContainer;
        this.playerBold = playerBold;
        this.playerRegular = playerRegular;
        this.specialBold = specialBold;
        this.specialRegular = specialRegular;
    }
    /**
     * Abstract so the subclass can mark the wrapper dirty and request a rebind when it stores it.
     */
    public abstract void setWrapper(@Nullable BaseMatchEventW Wrapper);
    @Nullable
    public BaseMatchEventW getWrapper() {
        return mWrapper;
    }
    public abstract void setHolder(@Nullable BaseViewHolder Holder);
    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }
    @NonNull
    public static HolderMatchDetailEventHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEventHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through ViewDataBinding.inflateInternal with this layout id, which
        // returns the binding bound to the new views.
        return ViewDataBinding.<HolderMatchDetailEventHomeBinding>inflateInternal( inflater, R.layout.holder_match_detail_event_home, root, attachToRoot, component);
    }
    @NonNull
    public static HolderMatchDetailEventHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailEventHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<HolderMatchDetailEventHomeBinding>inflateInternal( inflater, R.layout.holder_match_detail_event_home, null, false, component);
    }
    /**
     * Wraps a view already inflated from holder_match_detail_event_home.
     */
    public static HolderMatchDetailEventHomeBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HolderMatchDetailEventHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (HolderMatchDetailEventHomeBinding)bind( component, view, R.layout.holder_match_detail_event_home);
    }
}
