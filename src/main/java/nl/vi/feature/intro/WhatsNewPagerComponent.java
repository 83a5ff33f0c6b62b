/*
 * Dagger subcomponent, scoped per view, that yields the what's-new pager presenter once the
 * fragment sets a BaseViewModule on its builder and calls create.
 */
package nl.vi.feature.intro;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface WhatsNewPagerComponent {

	WhatsNewPagerPresenter providePresenter();

	@Subcomponent.Builder
	interface Builder {
		WhatsNewPagerComponent create();

		Builder setBaseViewModule(BaseViewModule pView);
	}
}
