/*
 * Presenter for the player detail screen, built through injection with the default ThirtyInch
 * configuration and no dependencies of its own.
 */
package nl.vi.feature.stats.player;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.scope.PerView;

@PerView
public class PlayerDetailPresenter extends PlayerDetailContract.Presenter {

    @Inject
    public PlayerDetailPresenter() {
        super(TiConfiguration.DEFAULT);
    }

}
