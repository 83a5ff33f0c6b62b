/*
 * Per-view Dagger subcomponent built with a BaseViewModule; its only output is the
 * SettingsPagerPresenter that the settings pager fragment uses.
 */
package nl.vi.feature.my.settings.pager;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = { BaseViewModule.class })
@PerView
public interface SettingsPagerComponent {
	SettingsPagerPresenter providePresenter();

	@Subcomponent.Builder
	interface Builder {
		Builder setBaseViewModule(BaseViewModule baseViewModule);

		SettingsPagerComponent create();
	}
}
