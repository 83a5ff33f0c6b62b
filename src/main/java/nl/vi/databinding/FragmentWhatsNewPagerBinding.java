/*
 * Typed access to the fragment_whats_new_pager views (a next button, a notification switch, the
 * view around it and a ViewPager) plus one bindable variable holding a WhatsNewPagerFragment. All
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.fragment_whats_new_pager,
 * and both bind overloads reach the base bind with that id; the component-less forms add the
 * default component. The concrete subclass implements setFragment and uses the stored fragment to
 * handle clicks on the next button.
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

public abstract class FragmentWhatsNewPagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button nextButton;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat notificationSwitch;

    @NonNull
    public final android.widget.LinearLayout notificationView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    /**
     * Set only through setFragment; it stays null until a fragment is assigned, and the subclass
     * reads it when the next button is clicked.
     */
    @Bindable
    protected nl.vi.feature.intro.page.WhatsNewPagerFragment mFragment;

    /**
     * Implementations must store the fragment so later button clicks reach it; null is accepted.
     */
    public abstract void setFragment(@Nullable nl.vi.feature.intro.page.WhatsNewPagerFragment fragment);

    /**
     * Returns the fragment last set, or null.
     */
    @Nullable
    public nl.vi.feature.intro.page.WhatsNewPagerFragment getFragment() {
        return mFragment;
    }

    /**
     * The four views are resolved by the subclass before this runs and are held in final fields
     * for the binding's lifetime.
     */
    protected FragmentWhatsNewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button nextButton, androidx.appcompat.widget.SwitchCompat notificationSwitch, android.widget.LinearLayout notificationView, androidx.viewpager.widget.ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.notificationSwitch = notificationSwitch;
        this.notificationView = notificationView;
        this.pager = pager;
    }

    @NonNull
    public static FragmentWhatsNewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWhatsNewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // provides layout parameters.
        return ViewDataBinding.<FragmentWhatsNewPagerBinding>inflateInternal(inflater, R.layout.fragment_whats_new_pager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWhatsNewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWhatsNewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached, with no parent and attachToRoot false.
        return ViewDataBinding.<FragmentWhatsNewPagerBinding>inflateInternal(inflater, R.layout.fragment_whats_new_pager, null, false, component);
    }

    public static FragmentWhatsNewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWhatsNewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrowing cast over the base bind result for a view inflated from
        // fragment_whats_new_pager.
        return (FragmentWhatsNewPagerBinding)bind(component, view, R.layout.fragment_whats_new_pager);
    }
}
