/*
 * Concrete presenter for both detail activities; it only forwards the configuration.
 */
package nl.vi.shared.detail;

import net.grandcentrix.thirtyinch.TiConfiguration;

public class DetailPresenter extends DetailContract.Presenter {

    public DetailPresenter(TiConfiguration tiPresenterConfiguration) {
        super(tiPresenterConfiguration);
    }
}
