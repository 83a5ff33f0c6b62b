/*
 * Singleton KeycloakDataSource that receives the KeycloakService bound under the name
 * "KEYCLOAK_SERVICE". The qualifier must match that binding's name exactly, or Dagger cannot
 * resolve the dependency.
 */
package nl.vi.feature.my.source;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.model.db.User;
import nl.vi.shared.network.KeycloakService;

@Singleton
public class KeycloakRetrofitDatasource implements KeycloakDataSource {

    private KeycloakService mKeycloakService;

    @Inject
    public KeycloakRetrofitDatasource(@Named("KEYCLOAK_SERVICE") KeycloakService keycloakService) {
        mKeycloakService = keycloakService;
    }


    public User getUserInfo() {

        return null;
    }
}
