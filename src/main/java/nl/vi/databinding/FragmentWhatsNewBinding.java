/*
 * Typed access to the fragment_whats_new views (title, body, an image, a TextureView and a margin
 * view) plus one bindable variable holding a WhatsNewFragment. The inflate and bind overloads all
 * resolve R.layout.fragment_whats_new through the data binding library; the forms without a
 * component use the default component. The concrete subclass implements setFragment and turns the
 * fragment's data into view content, while this class only stores the field and returns it.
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

public abstract class FragmentWhatsNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView body;

    @NonNull
    public final android.view.View extraMargin;

    @NonNull
    public final android.widget.ImageView still;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.view.TextureView video;

    /**
     * Written only by the subclass's setFragment; it is null until a fragment is set.
     */
    @Bindable
    protected nl.vi.feature.intro.page.WhatsNewFragment mFragment;

    /**
     * Implementations must store the fragment and schedule a rebind so the views reflect it; null
     * is allowed.
     */
    public abstract void setFragment(@Nullable nl.vi.feature.intro.page.WhatsNewFragment fragment);

    /**
     * Returns the last fragment set, or null if none was set.
     */
    @Nullable
    public nl.vi.feature.intro.page.WhatsNewFragment getFragment() {
        return mFragment;
    }

    /**
     * Views arrive already resolved from the concrete subclass; the local field count is passed on
     * to the base unchanged.
     */
    protected FragmentWhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView body, android.view.View extraMargin, android.widget.ImageView still, android.widget.TextView title, android.view.TextureView video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.extraMargin = extraMargin;
        this.still = still;
        this.title = title;
        this.video = video;
    }

    @NonNull
    public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached tree; a non-null root with
        // attachToRoot true adds the inflated tree to it.
        return ViewDataBinding.<FragmentWhatsNewBinding>inflateInternal(inflater, R.layout.fragment_whats_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached: the parent is null and attachToRoot is false.
        return ViewDataBinding.<FragmentWhatsNewBinding>inflateInternal(inflater, R.layout.fragment_whats_new, null, false, component);
    }

    public static FragmentWhatsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWhatsNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrowing cast over the base bind result, which is typed as ViewDataBinding.
        return (FragmentWhatsNewBinding)bind(component, view, R.layout.fragment_whats_new);
    }
}
