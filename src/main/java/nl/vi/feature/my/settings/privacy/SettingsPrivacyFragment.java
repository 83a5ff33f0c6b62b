/*
 * Privacy settings screen that keeps a five-character settings string and mirrors its last three
 * characters in the item3, item4 and item5 checkboxes. The string is read from getElriFenHelper()
 * when the view is created and can be applied through setSettings. onItemClicked rebuilds it from
 * the checkbox states and writes it back through the same helper. Title clicks toggle each item's
 * description and animate the title's compound drawables, with the view tag setting which way the
 * next animation runs. The presenter comes from a per-view Dagger subcomponent.
 */
package nl.vi.feature.my.settings.privacy;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentSettingsPrivacyBinding;
import nl.vi.feature.privacy.fragment.PrivacyBaseFragment;
import nl.vi.shared.base.BaseViewModule;

public class SettingsPrivacyFragment extends PrivacyBaseFragment<FragmentSettingsPrivacyBinding, SettingsPrivacyContract.Presenter, SettingsPrivacyContract.View> implements SettingsPrivacyContract.View {


    /**
     * Null until onCreateView or setSettings assigns it; the item getters report false while it is
     * null.
     */
    private String mSettings;
    /**
     * 10000 is the top of the Drawable level range, so each chevron animation sweeps the full
     * range.
     */
    int MAX_LEVEL = 10000;
    private static final String PARAM_PRESET = "param_preset";

    /**
     * Stores the preset in the arguments under PARAM_PRESET; providePresenter also passes these
     * arguments to BaseViewModule.
     */
    public static SettingsPrivacyFragment newInstance(String preset) {
        Bundle args = new Bundle();
        args.putString(PARAM_PRESET, preset);
        SettingsPrivacyFragment fragment = new SettingsPrivacyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SettingsPrivacyFragment newInstance(Bundle args) {
        SettingsPrivacyFragment fragment = new SettingsPrivacyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The string is stored before the B check, so the getters see it even when the checkboxes are
     * not updated.
     */
    public void setSettings(String settings) {
        // Only a five-character string is stored and applied; any other length is ignored.
        if (settings.length() != 5) {
            return;
        }
        mSettings = settings;
        if (B == null) {
            return;
        }
        // Indexes 2, 3 and 4 map to item3, item4 and item5, so "11010" leaves item3 unchecked,
        // checks item4 and leaves item5 unchecked.
        B.item3.setChecked(mSettings.charAt(2) == '1');
        B.item4.setChecked(mSettings.charAt(3) == '1');
        B.item5.setChecked(mSettings.charAt(4) == '1');
    }

    public boolean getItem3Checked() {
        return mSettings != null && mSettings.charAt(2) == '1';
    }

    public boolean getItem4Checked() {
        return mSettings != null && mSettings.charAt(3) == '1';
    }

    public boolean getItem5Checked() {
        return mSettings != null && mSettings.charAt(4) == '1';
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_settings_privacy);
        // Runs after super.onCreateViewWithLayout; the stored string goes into mSettings as
        // returned, and the item getters read it from there.
        mSettings = getBaseActivity().getElriFenHelper().getPrivacySettings();
        return getRoot();
    }

    @Override
    public void onItemClicked() {
        String newSettings = createSettingsString();
        getBaseActivity().getElriFenHelper().setPrivacySettings(newSettings);
    }

    /**
     * Always yields five characters: a fixed "11" prefix, then one digit per checkbox. Item3
     * checked, item4 unchecked and item5 checked gives "11101", which setSettings would accept.
     */
    private String createSettingsString() {
        String newSettings = "11";
        newSettings += B.item3.isChecked() ? "1" : "0";
        newSettings += B.item4.isChecked() ? "1" : "0";
        newSettings += B.item5.isChecked() ? "1" : "0";
        return newSettings;
    }

    @Override
    public void onItemClick(android.view.View view) {

    }

    @Override
    public void onItemDisplayClick(android.view.View view) {
        // Runs before the tag is updated below, so it reads the tag left by the previous click:
        // with no tag the chevron plays forward, and with "visible" it plays in reverse.
        animateChevron((TextView) view);
        switch (view.getId()) {
            case R.id.item1_title:
                // The tag records the state the description is switched to: "visible" when it was
                // GONE and is now shown, "hidden" otherwise. Ids outside these five still animate
                // but keep their tag and visibility.
                view.setTag(B.item1Description.getVisibility() != View.GONE ? "hidden" : "visible");
                B.item1Description.setVisibility(B.item1Description.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.item2_title:
                view.setTag(B.item2Description.getVisibility() != View.GONE ? "hidden" : "visible");
                B.item2Description.setVisibility(B.item2Description.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.item3_title:
                view.setTag(B.item3Description.getVisibility() != View.GONE ? "hidden" : "visible");
                B.item3Description.setVisibility(B.item3Description.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.item4_title:
                view.setTag(B.item4Description.getVisibility() != View.GONE ? "hidden" : "visible");
                B.item4Description.setVisibility(B.item4Description.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.item5_title:
                view.setTag(B.item5Description.getVisibility() != View.GONE ? "hidden" : "visible");
                B.item5Description.setVisibility(B.item5Description.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void animateChevron(TextView view) {
        // getCompoundDrawables returns the four side slots, and unused slots are null, hence the
        // null check.
        for (Drawable drawable : view.getCompoundDrawables()) {
            if (drawable != null) {
                // Animates the drawable's level from 0 to MAX_LEVEL; reverse() on an animator that
                // has not started plays it from MAX_LEVEL back to 0.
                ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "level", 0, MAX_LEVEL);
                if ("visible".equals(view.getTag())) {
                    animator.reverse();
                } else {
                    animator.start();
                }
            }
        }
    }

    public SettingsPrivacyContract.Presenter providePresenter() {
        // Each call builds a fresh subcomponent from the activity and this fragment's arguments,
        // so the per-view scope yields a new presenter on every call.
        return App.getAppComponent()
                .getSettingsPrivacyComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public String getAnalyticsView() {
        return "privacy";
    }
}
