/*
 * Per-view Dagger subcomponent that builds the NewsListPresenter; its builder must be given a
 * BaseViewModule before create() is called.
 */
package nl.vi.feature.news.list;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@PerView
@Subcomponent(modules = BaseViewModule.class)
public interface NewsListComponent {
    NewsListPresenter providePresenter();

    @Subcomponent.Builder
    interface Builder {
        Builder setBaseViewModule(BaseViewModule baseViewModule);
        NewsListComponent create();
    }
}
