/*
 * Bundle keys shared by the token fragment and presenter, plus the empty view and abstract
 * presenter types that connect them.
 */
package nl.vi.feature.my.token;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface TokenContract {

    /**
     * The presenter reads only the exception and response keys.
     */
    String ARG_AUTH_STATE = "ARG_AUTH_STATE";
    String ARG_AUTH_EXCEPTION = "ARG_AUTH_EXCEPTION";
    String ARG_AUTH_RESPONSE = "ARG_AUTH_RESPONSE";
    String ARG_DISCOVERY = "ARG_DISCOVERY";

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }
    }
}
