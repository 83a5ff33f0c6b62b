/*
 * Dagger subcomponent, scoped per view, whose builder takes a BaseViewModule and then creates it
 * to provide the kickoff presenter.
 */
package nl.vi.feature.intro.kickoff;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface KickoffComponent {

	KickoffPresenter providePresenter();

	@Subcomponent.Builder
	interface Builder {
		KickoffComponent create();

		Builder setBaseViewModule(BaseViewModule pView);
	}
}
