/*
 * Declares the OpenID Connect calls for user info, logout and discovery. The header constants act
 * only as markers in @Headers. KeycloakInterceptor replaces Needs-Authorization with a real
 * Authorization header, and BasicAuthInterceptor strips No-Basic-Auth before the request goes out.
 */
package nl.vi.shared.network;

import nl.vi.model.db.User;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface KeycloakService {

    String NEEDS_AUTHORIZATION_NAME = "Needs-Authorization";
    String NEEDS_AUTHORIZATION = NEEDS_AUTHORIZATION_NAME + ": true";
    String NEEDS_REFRESH_TOKEN_NAME = "Needs-Refresh-TOKEN";
    String NEEDS_REFRESH_TOKEN = NEEDS_REFRESH_TOKEN_NAME + ": true";
    String NO_BASIC_AUTH_NAME = "No-Basic-Auth";
    String NO_BASIC_AUTH = NO_BASIC_AUTH_NAME + ": true";
    String NEEDS_CLIENT_ID_NAME = "Needs-Client-Id";
    String NEEDS_CLIENT_ID = NEEDS_CLIENT_ID_NAME + ": true";

    /**
     * An absolute URL overrides the Retrofit base URL, so this request goes to the same address
     * whatever base the service was built with.
     */
    @GET("https://www.news-app.example/auth/realms/news/userinfo-endpoint/userinfo")
    @Headers(value = {NEEDS_AUTHORIZATION, NO_BASIC_AUTH})
    ApiCall<User> getUserInfo();

    @FormUrlEncoded
    @POST("protocol/openid-connect/logout")
    @Headers(value = {NEEDS_AUTHORIZATION, NO_BASIC_AUTH})
    ApiCall<Object> logout(@Field("client_id") String clientId);

    @FormUrlEncoded
    @POST("protocol/openid-connect/logout")
    @Headers(value = {NEEDS_AUTHORIZATION, NO_BASIC_AUTH})
    ApiCall<Object> logout(@Field("client_id") String clientId, @Field("refresh_token") String refreshToken);

    /**
     * Carries no marker headers, so KeycloakInterceptor adds no Authorization header to it.
     */
    @GET("protocol/openid-connect/logout")
    ApiCall<Object> logoutWRedirect();

    @GET(".well-known/openid-configuration")
    ApiCall<Discovery> discover();
}
