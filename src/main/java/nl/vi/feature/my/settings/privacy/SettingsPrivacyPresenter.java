/*
 * Injectable presenter for the privacy settings screen, created with a default TiConfiguration.
 * Its onCreate only defers to BasePresenter, so it adds no behaviour of its own.
 */
package nl.vi.feature.my.settings.privacy;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;

@PerView
public class SettingsPrivacyPresenter extends SettingsPrivacyContract.Presenter {
    @Inject
    public SettingsPrivacyPresenter() {
        super(new TiConfiguration.Builder().build());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
