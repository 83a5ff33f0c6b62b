/*
 * Declares the typed binding for the fragment_privacy_edit layout. It exposes its scroll view,
 * title and body texts, the accept button, the bottom container and five numbered groups of
 * checkbox, title, description and container views. It also holds one bindable variable of type
 * PrivacyCustomContract.View. The static inflate and bind overloads without a component argument
 * substitute DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads inflate or bind R.layout.fragment_privacy_edit through ViewDataBinding and cast the
 * result. The variable is written only through the abstract setView, which a concrete subclass
 * supplies; getView reads it back.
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
 * Binding for fragment_privacy_edit.
 */
public abstract class FragmentPrivacyEditBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, set once in the constructor from the views the
     * subclass passes in.
     */
    @NonNull
    public final android.widget.Button acceptButton;

    @NonNull
    public final android.widget.TextView body;

    @NonNull
    public final android.widget.LinearLayout bottomContainer;

    /**
     * Each of the numbers 1 to 5 has one CheckBox here, two TextViews (Title and Description) and
     * one RelativeLayout (privacyItemN further down). Code that changes one number's group should
     * keep all four of its fields in step.
     */
    @NonNull
    public final android.widget.CheckBox item1;

    @NonNull
    public final android.widget.TextView item1Description;

    @NonNull
    public final android.widget.TextView item1Title;

    @NonNull
    public final android.widget.CheckBox item2;

    @NonNull
    public final android.widget.TextView item2Description;

    @NonNull
    public final android.widget.TextView item2Title;

    @NonNull
    public final android.widget.CheckBox item3;

    @NonNull
    public final android.widget.TextView item3Description;

    @NonNull
    public final android.widget.TextView item3Title;

    @NonNull
    public final android.widget.CheckBox item4;

    @NonNull
    public final android.widget.TextView item4Description;

    @NonNull
    public final android.widget.TextView item4Title;

    @NonNull
    public final android.widget.CheckBox item5;

    @NonNull
    public final android.widget.TextView item5Description;

    @NonNull
    public final android.widget.TextView item5Title;

    /**
     * The five containers are declared after every item field because the fields follow
     * alphabetical order.
     */
    @NonNull
    public final android.widget.RelativeLayout privacyItem1;

    @NonNull
    public final android.widget.RelativeLayout privacyItem2;

    @NonNull
    public final android.widget.RelativeLayout privacyItem3;

    @NonNull
    public final android.widget.RelativeLayout privacyItem4;

    @NonNull
    public final android.widget.RelativeLayout privacyItem5;

    @NonNull
    public final android.widget.ScrollView scroll;

    @NonNull
    public final android.widget.TextView title;

    @Bindable
    protected nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View mView;

    /**
     * Parameters come in the same alphabetical order as the fields: acceptButton, body,
     * bottomContainer, item1, item1Description, item1Title, and so on up to title. Many share a
     * type, so a swapped pair still compiles but binds the wrong view. For example, passing
     * item1Title's view first would put the title view into item1Description.
     */
    protected FragmentPrivacyEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button acceptButton, android.widget.TextView body, android.widget.LinearLayout bottomContainer, android.widget.CheckBox item1, android.widget.TextView item1Description, android.widget.TextView item1Title, android.widget.CheckBox item2, android.widget.TextView item2Description, android.widget.TextView item2Title, android.widget.CheckBox item3, android.widget.TextView item3Description, android.widget.TextView item3Title, android.widget.CheckBox item4, android.widget.TextView item4Description, android.widget.TextView item4Title, android.widget.CheckBox item5, android.widget.TextView item5Description, android.widget.TextView item5Title, android.widget.RelativeLayout privacyItem1, android.widget.RelativeLayout privacyItem2, android.widget.RelativeLayout privacyItem3, android.widget.RelativeLayout privacyItem4, android.widget.RelativeLayout privacyItem5, android.widget.ScrollView scroll, android.widget.TextView title) {
        // _localFieldCount is the number of observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.body = body;
        this.bottomContainer = bottomContainer;
        this.item1 = item1;
        this.item1Description = item1Description;
        this.item1Title = item1Title;
        this.item2 = item2;
        this.item2Description = item2Description;
        this.item2Title = item2Title;
        this.item3 = item3;
        this.item3Description = item3Description;
        this.item3Title = item3Title;
        this.item4 = item4;
        this.item4Description = item4Description;
        this.item4Title = item4Title;
        this.item5 = item5;
        this.item5Description = item5Description;
        this.item5Title = item5Title;
        this.privacyItem1 = privacyItem1;
        this.privacyItem2 = privacyItem2;
        this.privacyItem3 = privacyItem3;
        this.privacyItem4 = privacyItem4;
        this.privacyItem5 = privacyItem5;
        this.scroll = scroll;
        this.title = title;
    }

    /**
     * Abstract: storing the value and refreshing the layout are left to the implementing subclass.
     */
    public abstract void setView(@Nullable nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View view);

    @Nullable
    public nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View getView() {
        return mView;
    }

    @NonNull
    public static FragmentPrivacyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrivacyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_privacy_edit under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<FragmentPrivacyEditBinding>inflateInternal(inflater, R.layout.fragment_privacy_edit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPrivacyEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrivacyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root.
        return ViewDataBinding.<FragmentPrivacyEditBinding>inflateInternal(inflater, R.layout.fragment_privacy_edit, null, false, component);
    }

    public static FragmentPrivacyEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrivacyEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_privacy_edit tree for the cast to succeed.
        return (FragmentPrivacyEditBinding)bind(component, view, R.layout.fragment_privacy_edit);
    }
}
