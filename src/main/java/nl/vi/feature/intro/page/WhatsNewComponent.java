/*
 * Per-view Dagger subcomponent that supplies a WhatsNewPresenter; its builder accepts the
 * BaseViewModule and then creates the component.
 */
package nl.vi.feature.intro.page;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = BaseViewModule.class)
public interface WhatsNewComponent {
	WhatsNewPresenter providePresenter();

	@Subcomponent.Builder
	interface Builder {
		WhatsNewComponent create();

		Builder setBaseViewModule(BaseViewModule module);
	}
}
