/*
 * Dagger subcomponent in view scope that builds the pager presenter from the BaseViewModule set on
 * its builder.
 */
package nl.vi.feature.news.pager;

import dagger.Subcomponent;

import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.scope.PerView;

@Subcomponent(modules = {BaseViewModule.class})
@PerView
public interface NewsPagerComponent {

  NewsPagerPresenter providePresenter();

  @Subcomponent.Builder
  interface Builder {

    Builder setBaseViewModule(BaseViewModule baseViewModule);

    NewsPagerComponent create();
  }
}
