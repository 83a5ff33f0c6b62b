/*
 * Kickoff screen presenter with no behaviour of its own. Its injected constructor builds a default
 * ThirtyInch configuration and stores only the arguments bundle.
 */
package nl.vi.feature.intro.kickoff;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;

@PerView
public class KickoffPresenter extends KickoffContract.Presenter {

	private Bundle mArgs;

	@Inject
	public KickoffPresenter(ContentResolver pContentResolver, LoaderManager pLoaderManager, @Named("VIEW_ARGS") Bundle pArgs) {
		super(new TiConfiguration.Builder().build());
		mArgs = pArgs;
	}

}
