/*
 * Privacy presenter, created by injection with a default ThirtyInch configuration and no further
 * behaviour.
 */
package nl.vi.feature.privacy;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;

@PerView
public class PrivacyPresenter extends PrivacyContract.Presenter {

	@Inject
	public PrivacyPresenter() {
		super(new TiConfiguration.Builder().build());
	}
}
