/*
 * Dagger subcomponent whose builder takes a BaseViewModule and yields the PrivacyIntroPresenter,
 * scoped per view; PrivacyIntroFragment builds one whenever it needs a presenter.
 */
package nl.vi.feature.privacy.fragment.intro;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface PrivacyIntroComponent {
    PrivacyIntroPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);
        PrivacyIntroComponent create();
    }
}
