/*
 * Pairs the pager's presenter and view types; neither adds any member beyond its base type.
 */
package nl.vi.feature.news.pager;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface NewsPagerContract {

  abstract class Presenter extends BasePresenter<View> {

    public Presenter(TiConfiguration configuration) {
      super(configuration);
    }
  }

  interface View extends BaseView {
  }
}
