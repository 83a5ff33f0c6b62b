/*
 * Declares the binding type for the holder_stats_match_list_item_cl layout. It exposes the
 * layout's views as public final fields, holds the bindable wrapper and holder values, and offers
 * static factories that inflate the layout or bind an existing view. A concrete subclass supplies
 * the views through the constructor and implements the two abstract setters, which store the
 * values into mWrapper and mHolder.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.LivePulseView;
import nl.vi.shared.wrapper.MatchListItemW;

/**
 * Callers obtain instances through inflate or bind and cast nothing themselves, since each factory
 * returns this type.
 */
public abstract class HolderStatsMatchListItemClBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final HolderAdSquareBinding add;
    @NonNull
    public final android.view.View background;
    @NonNull
    public final Barrier barrierScoreLive;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final CheckBox favorite;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView iconAway;
    @NonNull
    public final ImageView iconHome;
    @NonNull
    public final LivePulseView livePulseView;
    @NonNull
    public final TextView minute;
    @NonNull
    public final TextView scoreAwayTextView;
    @NonNull
    public final TextView scoreHomeTextView;
    @NonNull
    public final TextView teamAwayNameBold;
    @NonNull
    public final TextView teamAwayNameRegular;
    @NonNull
    public final TextView teamHomeNameBold;
    @NonNull
    public final TextView teamHomeNameRegular;
    /**
     * Protected so that the subclass setters can assign them. The getters simply return whatever
     * was last stored, which may be null.
     */
    @Bindable
    protected MatchListItemW mWrapper;
    @Bindable
    protected BaseViewHolder mHolder;

    /**
     * Each view argument is stored unchanged in its public field. _localFieldCount is passed to
     * ViewDataBinding for the number of observed local fields.
     */
    protected HolderStatsMatchListItemClBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout adContainer, HolderAdSquareBinding add,
        View background, Barrier barrierScoreLive, View dividerView, CheckBox favorite,
        FrameLayout frameLayout, ImageView iconAway, ImageView iconHome,
        LivePulseView livePulseView, TextView minute, TextView scoreAwayTextView,
        TextView scoreHomeTextView, TextView teamAwayNameBold, TextView teamAwayNameRegular,
        TextView teamHomeNameBold, TextView teamHomeNameRegular) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.add = add;
        this.background = background;
        this.barrierScoreLive = barrierScoreLive;
        this.dividerView = dividerView;
        this.favorite = favorite;
        this.frameLayout = frameLayout;
        this.iconAway = iconAway;
        this.iconHome = iconHome;
        this.livePulseView = livePulseView;
        this.minute = minute;
        this.scoreAwayTextView = scoreAwayTextView;
        this.scoreHomeTextView = scoreHomeTextView;
        this.teamAwayNameBold = teamAwayNameBold;
        this.teamAwayNameRegular = teamAwayNameRegular;
        this.teamHomeNameBold = teamHomeNameBold;
        this.teamHomeNameRegular = teamHomeNameRegular;
    }

    /**
     * The implementation stores the wrapper and schedules a rebind of the views that depend on it.
     */
    public abstract void setWrapper(@Nullable MatchListItemW Wrapper);

    @Nullable
    public MatchListItemW getWrapper() {
        return mWrapper;
    }

    public abstract void setHolder(@Nullable BaseViewHolder Holder);

    @Nullable
    public BaseViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static HolderStatsMatchListItemClBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderStatsMatchListItemClBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates holder_stats_match_list_item_cl into root and attaches it there only when
        // attachToRoot is true.
        return ViewDataBinding.<HolderStatsMatchListItemClBinding>inflateInternal(inflater, R.layout.holder_stats_match_list_item_cl, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderStatsMatchListItemClBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderStatsMatchListItemClBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<HolderStatsMatchListItemClBinding>inflateInternal(inflater, R.layout.holder_stats_match_list_item_cl, null, false, bindingComponent);
    }

    @NonNull
    public static HolderStatsMatchListItemClBinding bind(@NonNull View view) {
        // Binds to a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderStatsMatchListItemClBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for the view, and the result
        // is cast to this type.
        return (HolderStatsMatchListItemClBinding)bind(bindingComponent, view, R.layout.holder_stats_match_list_item_cl);
    }
}
