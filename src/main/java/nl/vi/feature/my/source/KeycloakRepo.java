/*
 * Singleton KeycloakDataSource that Dagger constructs with a KeycloakRetrofitDatasource, which it
 * holds in a final field for its lifetime.
 */
package nl.vi.feature.my.source;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.model.db.User;

@Singleton
public class KeycloakRepo implements KeycloakDataSource {

    private final KeycloakRetrofitDatasource mRetrofit;

    @Inject
    public KeycloakRepo(KeycloakRetrofitDatasource retrofit) {
        mRetrofit = retrofit;
    }

    public User getUserInfo() {
        return null;
    }

}
