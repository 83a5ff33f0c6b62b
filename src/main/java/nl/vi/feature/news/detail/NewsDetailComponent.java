/*
 * Dagger subcomponent, scoped per view, that builds NewsDetailPresenter from a BaseViewModule,
 * which the caller must set on the builder before calling create.
 */
package nl.vi.feature.news.detail;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = BaseViewModule.class)
@PerView()
public interface NewsDetailComponent {
    NewsDetailPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);
        NewsDetailComponent create();
    }
}
