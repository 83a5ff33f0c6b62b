/*
 * Declares the binding for the postponed-match header layout: it holds final references to the
 * layout's views, the three bindable values, and static entry points that either inflate the
 * layout or bind an existing view. Subclasses supply the setters and decide how each value reaches
 * the views. The getters here return the stored fields directly.
 */
package nl.vi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.feature.stats.match.detail.MatchDetailContract;
import nl.vi.model.IMatch;

/**
 * The concrete setters and view updates come from a subclass; this type fixes the set of views and
 * the value fields it shares with that subclass.
 */
public abstract class HolderMatchDetailHeaderPostponedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout centerContainer;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView logoAway;
    @NonNull
    public final ImageView logoHome;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView teamAway;
    @NonNull
    public final RelativeLayout teamAwayContainer;
    @NonNull
    public final TextView teamAwayShort;
    @NonNull
    public final TextView teamHome;
    @NonNull
    public final RelativeLayout teamHomeContainer;
    @NonNull
    public final TextView teamHomeShort;
    @NonNull
    public final RelativeLayout toolbarHeight;
    /**
     * The bindable fields are protected so the subclass setters can assign them and its rebind
     * pass can read them.
     */
    @Bindable
    protected MatchDetailContract.View mView;
    @Bindable
    protected IMatch mMatch;
    @Bindable
    protected float mFactor;

    /**
     * Receives views that the subclass has already found, in this parameter order.
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected HolderMatchDetailHeaderPostponedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout centerContainer
        , TextView date
        , ImageView logoAway
        , ImageView logoHome
        , TextView status
        , TextView teamAway
        , RelativeLayout teamAwayContainer
        , TextView teamAwayShort
        , TextView teamHome
        , RelativeLayout teamHomeContainer
        , TextView teamHomeShort
        , RelativeLayout toolbarHeight
    ) {
        // The base class must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.centerContainer = centerContainer;
        this.date = date;
        this.logoAway = logoAway;
        this.logoHome = logoHome;
        this.status = status;
        this.teamAway = teamAway;
        this.teamAwayContainer = teamAwayContainer;
        this.teamAwayShort = teamAwayShort;
        this.teamHome = teamHome;
        this.teamHomeContainer = teamHomeContainer;
        this.teamHomeShort = teamHomeShort;
        this.toolbarHeight = toolbarHeight;
    }
    public abstract void setView(@Nullable MatchDetailContract.View View);
    @Nullable
    public MatchDetailContract.View getView() {
        return mView;
    }
    public abstract void setMatch(@Nullable IMatch Match);
    @Nullable
    public IMatch getMatch() {
        return mMatch;
    }
    public abstract void setFactor(float Factor);
    public float getFactor() {
        return mFactor;
    }
    @NonNull
    public static HolderMatchDetailHeaderPostponedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailHeaderPostponedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates holder_match_detail_header_postponed and returns the binding
        // created for that layout.
        return ViewDataBinding.<HolderMatchDetailHeaderPostponedBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_postponed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderMatchDetailHeaderPostponedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailHeaderPostponedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<HolderMatchDetailHeaderPostponedBinding>inflateInternal(inflater, R.layout.holder_match_detail_header_postponed, null, false, bindingComponent);
    }
    @NonNull
    public static HolderMatchDetailHeaderPostponedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HolderMatchDetailHeaderPostponedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view came from holder_match_detail_header_postponed; the
        // layout id is passed so that the matching binding type is built.
        return (HolderMatchDetailHeaderPostponedBinding)bind(bindingComponent, view, R.layout.holder_match_detail_header_postponed);
    }
}
