/*
 * A cancellable, clonable request that reports its outcome to an ApiCallback, optionally after
 * obtaining fresh tokens.
 */
package nl.vi.shared.network;

import net.openid.appauth.AuthorizationService;

public interface ApiCall<T> {

    ApiCall<T> clone();

    void enqueue(ApiCallback<T> callback);

    void enqueueWithFreshTokens(AuthorizationService authService, ApiCallback<T> callback);

    void cancel();
}
