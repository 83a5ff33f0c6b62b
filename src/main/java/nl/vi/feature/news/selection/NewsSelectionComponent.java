/*
 * Dagger subcomponent in view scope that yields the news selection presenter; its builder needs a
 * BaseViewModule before create is called.
 */
package nl.vi.feature.news.selection;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface NewsSelectionComponent {

  NewsSelectionPresenter providePresenter();

  @Subcomponent.Builder
  interface Builder {
    Builder setBaseViewModule(BaseViewModule baseViewModule);

    NewsSelectionComponent create();
  }
}
