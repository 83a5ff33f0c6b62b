/*
 * Presenter for the privacy intro screen that adds no behaviour; it is injectable and starts from
 * a default TiConfiguration.
 */
package nl.vi.feature.privacy.fragment.intro;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;

@PerView
public class PrivacyIntroPresenter extends PrivacyIntroContract.Presenter {

    @Inject
    public PrivacyIntroPresenter() {
        super(new TiConfiguration.Builder().build());
    }

}
