/*
 * Shows the privacy intro screen and forwards its two choices to the interaction listener: accept
 * sends the all-ones settings string, while edit calls onNextClicked. It also hides the toolbar
 * and sets its own status bar styling.
 */
package nl.vi.feature.privacy.fragment.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentPrivacyIntroBinding;
import nl.vi.feature.privacy.fragment.PrivacyBaseFragment;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseViewModule;

public class PrivacyIntroFragment extends PrivacyBaseFragment<FragmentPrivacyIntroBinding, PrivacyIntroContract.Presenter, PrivacyIntroContract.View>
        implements PrivacyIntroContract.View {

    public static PrivacyIntroFragment newInstance(Bundle args) {
        PrivacyIntroFragment fragment = new PrivacyIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns an empty Bundle; this fragment reads no argument keys itself, though
     * providePresenter hands the arguments to BaseViewModule.
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_privacy_intro);
        return getRoot();
    }

    @Override
    public void onAcceptClicked() {
        if (getInteractionListener() == null) {
            return;
        }
        // Accepts every setting at once, the same five-'1' string the custom screen sends when all
        // its items are checked.
        getInteractionListener().onAcceptClicked("11111");
    }

    @Override
    public void onEditClicked() {
        if (getInteractionListener() == null) {
            return;
        }
        // Passes no settings string; what follows is left to the listener.
        getInteractionListener().onNextClicked();
    }

    @Override
    public PrivacyIntroContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getPrivacyIntroComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // Starts from the base properties and overrides only these; the L and M status bar colours
        // come from separate resources.
        return super.provideActivityProperties()
                .setToolbarVisible(false)
            .setToolbarShadowVisible(false)
            .setStatusbarColorL(App.getColorCompat(R.color.statusbar_l))
            .setStatusbarColorM(App.getColorCompat(R.color.transparent))
            .setStatusbarDarkIcons(false);
    }
}
