/*
 * Dagger subcomponent, scoped per view, that builds the media pager presenter from a
 * BaseViewModule passed in through its builder.
 */
package nl.vi.feature.media.pager;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface MediaPagerComponent {

	MediaPagerPresenter providePresenter();

	@Subcomponent.Builder
	interface Builder {

		Builder setBaseViewModule(BaseViewModule module);

		MediaPagerComponent create();
	}
}
