/*
 * Dagger subcomponent, scoped per view, that supplies the deeplink presenter; a BaseViewModule
 * must be set on the builder before create() is called.
 */
package nl.vi.feature.news.deeplink;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(
        modules = BaseViewModule.class
)
@PerView
public interface ArticleDeeplinkComponent {

    ArticleDeeplinkPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        ArticleDeeplinkComponent create();

        Builder setBaseViewModule(BaseViewModule baseViewModule);
    }
}
