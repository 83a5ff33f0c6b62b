/*
 * Contract for any source that can supply a User through getUserInfo.
 */
package nl.vi.feature.my.source;

import nl.vi.model.db.User;

public interface KeycloakDataSource {

    User getUserInfo();

}
