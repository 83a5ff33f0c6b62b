/*
 * Drives the pager screen by reading the current user from AuthHelper each time the presenter
 * wakes up and passing it to the view, where null means logged out. It is scoped per view and
 * built with a default TiConfiguration. The arguments bundle and both services are kept in fields.
 */
package nl.vi.feature.my.pager;

import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthorizationService;

import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.scope.PerView;

@PerView
public class MyViPagerPresenter extends MyViPagerContract.Presenter
{
    private Bundle mArgs;
    private KeycloakService mKeycloakService;
    private AuthorizationService mAuthorizationService;

    @Inject
    public MyViPagerPresenter (@Named ("VIEW_ARGS") Bundle args, @Named ("KEYCLOAK_SERVICE") KeycloakService keycloakService, AuthorizationService authorizationService)
    {
        super(new TiConfiguration.Builder().build());
        mArgs = args;
        mKeycloakService = keycloakService;
        mAuthorizationService = authorizationService;
    }

    @Override
    protected void onWakeUp ()
    {
        super.onWakeUp();
        // The user is only delivered while a view is attached.
        if (getView() != null)
        {
            getView().setUser(AuthHelper.getMe());
        }
    }
}
