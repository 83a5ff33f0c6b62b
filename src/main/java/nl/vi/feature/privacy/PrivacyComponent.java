/*
 * Dagger subcomponent, scoped per view, that builds the privacy presenter. A BaseViewModule must
 * be set on the builder before create.
 */
package nl.vi.feature.privacy;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface PrivacyComponent {

	PrivacyPresenter providePresenter();

	@Subcomponent.Builder
	interface Builder {
		Builder setBaseViewModule(BaseViewModule baseViewModule);

		PrivacyComponent create();
	}
}
