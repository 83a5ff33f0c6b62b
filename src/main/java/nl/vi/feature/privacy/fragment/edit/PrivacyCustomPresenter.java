/*
 * Presenter for the custom privacy screen that adds no behaviour; it is injectable and starts from
 * a default TiConfiguration.
 */
package nl.vi.feature.privacy.fragment.edit;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;

@PerView
public class PrivacyCustomPresenter extends PrivacyCustomContract.Presenter {

    @Inject
    public PrivacyCustomPresenter() {
        super(new TiConfiguration.Builder().build());
    }

}
