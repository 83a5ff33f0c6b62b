/*
 * Defines the view and presenter types for an intro page, plus the bundle keys that carry its page
 * index, title, text, movie and still arguments.
 */
package nl.vi.feature.intro.page;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface WhatsNewContract {

	String ARG_PAGE_INDEX = "arg_page_index";

	String ARG_TITLE = "arg_title_res";
	String ARG_TEXT = "arg_text_res";
	String ARG_MOVIE_RES = "arg_movie_res";
	String ARG_STILL_RES = "arg_still_res";

	interface View extends BaseView {

	}

	abstract class Presenter extends BasePresenter<View> {
		public Presenter(TiConfiguration tiConfiguration) {
			super(tiConfiguration);
		}
	}
}
