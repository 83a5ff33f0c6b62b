/*
 * Dagger subcomponent whose builder takes a BaseViewModule and yields the PrivacyCustomPresenter,
 * scoped per view; PrivacyCustomFragment builds a new one each time it needs a presenter.
 */
package nl.vi.feature.privacy.fragment.edit;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView
public interface PrivacyCustomComponent {
    PrivacyCustomPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule module);
        PrivacyCustomComponent create();
    }
}
