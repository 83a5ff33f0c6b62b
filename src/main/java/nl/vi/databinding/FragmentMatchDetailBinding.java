/*
 * Abstract binding for the fragment_match_detail layout. It exposes a Toolbar, a header
 * FrameLayout, a RecyclerView and six nested bindings (headerCancelled, headerFixture, headerLive,
 * headerPlayed, headerPostponed, headerSuspended), one for each included header layout. It
 * declares four bindable variables: match, factor, presenter and view. Each has an abstract setter
 * for a subclass to implement and a concrete getter that returns the protected backing field. The
 * static inflate and bind factories create or wrap the layout, and the short forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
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
 * Binding for fragment_match_detail.
 */
public abstract class FragmentMatchDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar customToolbar;

    /**
     * A nested binding for an included layout: its views are reached through this object's own
     * fields, not as direct fields of this class.
     */
    @NonNull
    public final nl.vi.databinding.HolderMatchDetailHeaderCancelledBinding headerCancelled;

    /**
     * The FrameLayout that the header bindings sit in, kept so callers can reach the container
     * itself.
     */
    @NonNull
    public final android.widget.FrameLayout headerContainer;

    @NonNull
    public final nl.vi.databinding.HolderMatchDetailHeaderFixtureBinding headerFixture;

    @NonNull
    public final nl.vi.databinding.HolderMatchDetailHeaderLiveBinding headerLive;

    @NonNull
    public final nl.vi.databinding.HolderMatchDetailHeaderPlayedBinding headerPlayed;

    @NonNull
    public final nl.vi.databinding.HolderMatchDetailHeaderPostponedBinding headerPostponed;

    @NonNull
    public final nl.vi.databinding.HolderMatchDetailHeaderSuspendedBinding headerSuspended;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * getMatch returns this field as is, so it stays null until an implementation of setMatch
     * stores a value.
     */
    @Bindable
    protected nl.vi.model.IMatch mMatch;

    /**
     * As a primitive float it reads 0f until setFactor stores a value.
     */
    @Bindable
    protected float mFactor;

    /**
     * Backing field for getPresenter, null until set.
     */
    @Bindable
    protected nl.vi.feature.stats.match.detail.MatchDetailContract.Presenter mPresenter;

    /**
     * Holds the MatchDetailContract.View variable, which is not the root android View.
     */
    @Bindable
    protected nl.vi.feature.stats.match.detail.MatchDetailContract.View mView;

    /**
     * Takes nine already-found views and nested bindings in declaration order and stores each in
     * its final field.
     */
    protected FragmentMatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar customToolbar, nl.vi.databinding.HolderMatchDetailHeaderCancelledBinding headerCancelled, android.widget.FrameLayout headerContainer, nl.vi.databinding.HolderMatchDetailHeaderFixtureBinding headerFixture, nl.vi.databinding.HolderMatchDetailHeaderLiveBinding headerLive, nl.vi.databinding.HolderMatchDetailHeaderPlayedBinding headerPlayed, nl.vi.databinding.HolderMatchDetailHeaderPostponedBinding headerPostponed, nl.vi.databinding.HolderMatchDetailHeaderSuspendedBinding headerSuspended, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customToolbar = customToolbar;
        this.headerCancelled = headerCancelled;
        this.headerContainer = headerContainer;
        this.headerFixture = headerFixture;
        this.headerLive = headerLive;
        this.headerPlayed = headerPlayed;
        this.headerPostponed = headerPostponed;
        this.headerSuspended = headerSuspended;
        this.recycler = recycler;
    }

    /**
     * getMatch reads mMatch, so an implementation must store the value there for the getter to see
     * it.
     */
    public abstract void setMatch(@Nullable nl.vi.model.IMatch match);

    @Nullable
    public nl.vi.model.IMatch getMatch() {
        return mMatch;
    }

    /**
     * The getter returns mFactor, so the implementation must write the float there.
     */
    public abstract void setFactor(float factor);

    public float getFactor() {
        return mFactor;
    }

    /**
     * The value becomes visible through getPresenter only once the implementation assigns
     * mPresenter.
     */
    public abstract void setPresenter(@Nullable nl.vi.feature.stats.match.detail.MatchDetailContract.Presenter presenter);

    @Nullable
    public nl.vi.feature.stats.match.detail.MatchDetailContract.Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setView(@Nullable nl.vi.feature.stats.match.detail.MatchDetailContract.View view);

    /**
     * Returns the contract View variable, not this binding's root view; getRoot from
     * ViewDataBinding gives the root.
     */
    @Nullable
    public nl.vi.feature.stats.match.detail.MatchDetailContract.View getView() {
        return mView;
    }

    @NonNull
    public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_match_detail, which includes the six header layouts, through
        // inflateInternal with the caller's parent and attach flag.
        return ViewDataBinding.<FragmentMatchDetailBinding>inflateInternal(inflater, R.layout.fragment_match_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag leave the returned root detached.
        return ViewDataBinding.<FragmentMatchDetailBinding>inflateInternal(inflater, R.layout.fragment_match_detail, null, false, component);
    }

    public static FragmentMatchDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMatchDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_match_detail; a binding of another
        // class throws ClassCastException.
        return (FragmentMatchDetailBinding)bind(component, view, R.layout.fragment_match_detail);
    }
}
