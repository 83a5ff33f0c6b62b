package nl.vi.feature.privacy.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentPrivacySettingsBinding;
import nl.vi.feature.privacy.fragment.PrivacyBaseFragment;
import nl.vi.shared.base.BaseViewModule;

/**
 * Shows the privacy settings layout and turns each of its six item callbacks into a call on the
 * interaction listener from PrivacyBaseFragment. Item clicks call onAcceptClicked and description
 * clicks call onEditClicked, each with the fixed code string for that item. Every callback returns
 * without effect when no listener is set. The presenter comes from the app-wide Dagger component,
 * with a BaseViewModule built from the host activity and the fragment arguments.
 */
public class PrivacySettingsFragment
        extends PrivacyBaseFragment<FragmentPrivacySettingsBinding, PrivacySettingsContract.Presenter, PrivacySettingsContract.View>
        implements PrivacySettingsContract.View {

    /**
     * Codes passed unchanged to the listener; item 1, 2 and 3 map to SETTING1, SETTING2 and
     * SETTING3 in both the accept and the edit paths.
     */
    private static final String SETTING1 = "11111";
    private static final String SETTING2 = "11110";
    private static final String SETTING3 = "11000";

    public static PrivacySettingsFragment newInstance(Bundle args) {
        PrivacySettingsFragment fragment = new PrivacySettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_privacy_settings);
        return getRoot();
    }

    /**
     * The null check drops the click instead of throwing when no listener is present.
     */
    public void onItem1Clicked() {
        if(getInteractionListener() == null) return;
        getInteractionListener().onAcceptClicked(SETTING1);
    }

    public void onItem2Clicked() {
        if(getInteractionListener() == null) return;
        getInteractionListener().onAcceptClicked(SETTING2);
    }

    public void onItem3Clicked() {
        if(getInteractionListener() == null) return;
        getInteractionListener().onAcceptClicked(SETTING3);
    }

    public void onItem1DescriptionClicked() {
        if(getInteractionListener() == null) return;
        getInteractionListener().onEditClicked(SETTING1);
    }

    public void onItem2DescriptionClicked() {
        if(getInteractionListener() == null) return;
        getInteractionListener().onEditClicked(SETTING2);
    }

    public void onItem3DescriptionClicked() {
        if(getInteractionListener() == null) return;
        getInteractionListener().onEditClicked(SETTING3);
    }

    /**
     * Each call builds a fresh subcomponent, so the per-view scope covers only the presenter
     * returned here.
     */
    @Override
    public PrivacySettingsContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getPrivacySettingsComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }
}
