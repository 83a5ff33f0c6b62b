/*
 * View-scoped presenter for the pager; it stores the injected view arguments and receives a news
 * repository that it does not keep.
 */
package nl.vi.feature.news.pager;

import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.shared.scope.PerView;

@PerView
public class NewsPagerPresenter extends NewsPagerContract.Presenter {

  private Bundle mArgs;

  @Inject
  public NewsPagerPresenter(NewsRepo newsRepo, @Named("VIEW_ARGS") Bundle arguments) {
    super(new TiConfiguration.Builder().build());

    mArgs = arguments;
  }
}
