/*
 * Presenter for the privacy settings screen with no state or logic of its own, built with a
 * default TiConfiguration.
 */
package nl.vi.feature.privacy.fragment.settings;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;

@PerView
public class PrivacySettingsPresenter extends PrivacySettingsContract.Presenter {

    @Inject
    public PrivacySettingsPresenter() {
        super(new TiConfiguration.Builder()
                .build());
    }
}
