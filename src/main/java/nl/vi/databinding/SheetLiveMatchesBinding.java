/*
 * Base binding for the live-matches sheet, holding its all-matches text, done container,
 * empty-state container, image, texts and match list as final fields. Static factories inflate
 * R.layout.sheet_live_matches, optionally into a parent, or attach to an existing root view. The
 * variants without a component use DataBindingUtil.getDefaultComponent(). Each one casts to this
 * type, so the layout must resolve to a subclass of it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.vi.R;

public abstract class SheetLiveMatchesBinding extends ViewDataBinding {
    @NonNull
    public final TextView allMatches;
    @NonNull
    public final LinearLayout done;
    @NonNull
    public final RelativeLayout emptyContainer;
    @NonNull
    public final ImageView liveImage;
    @NonNull
    public final TextView liveMatches;
    @NonNull
    public final LinearLayout liveText;
    @NonNull
    public final RecyclerView recycler;

    /**
     * The views are assigned once and stay fixed, and the local field count is handed to
     * ViewDataBinding unchanged.
     */
    protected SheetLiveMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allMatches, LinearLayout done, RelativeLayout emptyContainer, ImageView liveImage, TextView liveMatches, LinearLayout liveText, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allMatches = allMatches;
        this.done = done;
        this.emptyContainer = emptyContainer;
        this.liveImage = liveImage;
        this.liveMatches = liveMatches;
        this.liveText = liveText;
        this.recycler = recycler;
    }
    @NonNull
    public static SheetLiveMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout params; with
        // attachToRoot true the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetLiveMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SheetLiveMatchesBinding)inflateInternal(inflater, R.layout.sheet_live_matches, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SheetLiveMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetLiveMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned root is not attached anywhere.
        return (SheetLiveMatchesBinding)inflateInternal(inflater, R.layout.sheet_live_matches, null, false, bindingComponent);
    }
    public static SheetLiveMatchesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SheetLiveMatchesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated live-matches layout, otherwise the cast fails.
        return (SheetLiveMatchesBinding)bind(bindingComponent, view, R.layout.sheet_live_matches);
    }
}
