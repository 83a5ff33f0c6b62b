/*
 * Shows the editable privacy screen, where items 3 to 5 are toggles and each item title expands
 * its description. Settings travel as a five-character string of '0' and '1': it arrives through
 * the arguments or setSettings, is applied to the toggles once the view exists, and returns
 * through the interaction listener with the first two characters fixed at '1'. The getters report
 * the stored string, not the live toggles.
 */
package nl.vi.feature.privacy.fragment.edit;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentPrivacyEditBinding;
import nl.vi.feature.privacy.fragment.PrivacyBaseFragment;
import nl.vi.shared.base.BaseViewModule;

public class PrivacyCustomFragment extends PrivacyBaseFragment<FragmentPrivacyEditBinding, PrivacyCustomContract.Presenter, PrivacyCustomContract.View>
        implements PrivacyCustomContract.View {

    /**
     * Arguments key for the initial settings string; onCreateView reads it only when setSettings
     * has not already stored a value.
     */
    private static final String PARAM_PRESET = "param_preset";
    /**
     * Null, or a string whose length is exactly five, because setSettings is the only writer and
     * rejects other lengths.
     */
    private String mSettings;


    public static PrivacyCustomFragment newInstance(String settings) {
        PrivacyCustomFragment fragment = new PrivacyCustomFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_PRESET, settings);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the given Bundle as the arguments; a settings string is applied only if it sits under
     * PARAM_PRESET.
     */
    public static PrivacyCustomFragment newInstance(Bundle args) {
        PrivacyCustomFragment fragment = new PrivacyCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Stores the string only when it has exactly five characters. It only updates the toggles
     * when B is also not null. Example: "11010" checks item4 only.
     */
    public void setSettings(String settings) {
        if (settings.length() != 5) {
            return;
        }
        mSettings = settings;
        if (B == null) {
            return;
        }
        // Characters 0 and 1 are not read; only positions 2 to 4 map to item3, item4 and item5.
        B.item3.setChecked(mSettings.charAt(2) == '1');
        B.item4.setChecked(mSettings.charAt(3) == '1');
        B.item5.setChecked(mSettings.charAt(4) == '1');
    }

    @Override
    public boolean getItem3Checked() {
        // Reads the stored string, not the toggle, so it is false until settings are stored and
        // ignores taps made since.
        return mSettings != null && mSettings.charAt(2) == '1';
    }

    @Override
    public boolean getItem4Checked() {
        return mSettings != null && mSettings.charAt(3) == '1';
    }

    @Override
    public boolean getItem5Checked() {
        return mSettings != null && mSettings.charAt(4) == '1';
    }



    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before setSettings below, which leaves the toggles alone while B is null.
        onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_privacy_edit);
        // A stored value wins over the argument: setSettings("10110") before the view exists keeps
        // the string without touching toggles, and this call then applies it.
        String settings = mSettings;
        if (settings == null && getArguments() != null) {
            settings = getArguments().getString(PARAM_PRESET);
        }
        if (settings != null) {
            setSettings(settings);
        }
        return getRoot();
    }

    @Override
    public void onAcceptClicked() {
        if (getInteractionListener() == null) {
            return;
        }
        // The first two characters are fixed and the last three mirror the live toggles; with
        // item3 and item5 checked and item4 not, the listener receives "11101".
        String save = "11";
        save += B.item3.isChecked() ? "1" : "0";
        save += B.item4.isChecked() ? "1" : "0";
        save += B.item5.isChecked() ? "1" : "0";
        getInteractionListener().onAcceptClicked(save);
    }

    @Override
    public void onEditClicked() {
        if (getInteractionListener() == null) {
            return;
        }
        // Ignores the toggles and sends the all-ones string through the same accept callback.
        getInteractionListener().onAcceptClicked("11111");
    }

    @Override
    public void onItemClick(android.view.View view) {

    }

    /**
     * Top of the Drawable level range; animateChevron moves each compound drawable's level between
     * 0 and this value.
     */
    int MAX_LEVEL = 10000;

    @Override
    public void onItemDisplayClick(android.view.View view) {
        // Assumes only TextViews route here; any other view type throws ClassCastException.
        TextView textView = (TextView) view;
        // The animation runs before the tag is rewritten, so it reads the previous click's state:
        // a null or "hidden" tag plays forward, "visible" plays backward.
        animateChevron(textView);
        switch (view.getId()) {
            case R.id.item1_title:
                // The tag names the state the description is about to enter: GONE gives "visible",
                // any other visibility gives "hidden", matching the flip on the next line.
                view.setTag(B.item1Description.getVisibility() == View.GONE ? "visible" : "hidden");
                B.item1Description.setVisibility(B.item1Description.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.item2_title:
                view.setTag(B.item2Description.getVisibility() == View.GONE ? "visible" : "hidden");
                B.item2Description.setVisibility(B.item2Description.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.item3_title:
                view.setTag(B.item3Description.getVisibility() == View.GONE ? "visible" : "hidden");
                B.item3Description.setVisibility(B.item3Description.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.item4_title:
                view.setTag(B.item4Description.getVisibility() == View.GONE ? "visible" : "hidden");
                B.item4Description.setVisibility(B.item4Description.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.item5_title:
                view.setTag(B.item5Description.getVisibility() == View.GONE ? "visible" : "hidden");
                B.item5Description.setVisibility(B.item5Description.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;

        }
    }

    private void animateChevron(TextView view) {
        for (Drawable drawable : view.getCompoundDrawables()) {
            if (drawable != null) {
                // Runs the level from 0 up to MAX_LEVEL, while reverse plays it from MAX_LEVEL
                // back to 0; empty slots among the four compound drawables are skipped.
                ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "level", 0, MAX_LEVEL);
                if ("visible".equals(view.getTag()))
                    animator.reverse();
                else
                    animator.start();
            }
        }
    }

    @Override
    public PrivacyCustomContract.Presenter providePresenter() {
        // Builds a new subcomponent on each call, so every call yields a new presenter despite the
        // per-view scope; the module gets the hosting activity and this fragment's arguments.
        return App.getAppComponent()
                .getPrivacyCustomComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }
}
