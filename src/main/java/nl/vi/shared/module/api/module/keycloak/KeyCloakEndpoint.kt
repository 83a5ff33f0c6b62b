/*
 * Declares the Retrofit calls to the Keycloak realm "vi": logout and user info, plus the two
 * OpenID Connect token requests, code exchange and refresh. These calls send their arguments as
 * form-encoded fields.
 */
package nl.vi.shared.module.api.module.keycloak

import nl.vi.model.token.TokenResponseV2
import nl.vi.model.user.User

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface KeyCloakEndpoint {
    /**
     * Void means no body is converted, so callers read only the status from the Response.
     */
    @FormUrlEncoded
    @Headers(AUTHORIZATION_REQUIRED, NO_BASIC_AUTH)
    @POST("/auth/realms/vi/protocol/openid-connect/logout")
    suspend fun logout(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
    ): Response<Void>

    @GET("/auth/realms/vi/userinfo-endpoint/userinfo")
    @Headers(AUTHORIZATION_REQUIRED, NO_BASIC_AUTH)
    suspend fun getUserInfo(
        @Header("Authorization") authorizationHeader: String,
    ): User

    /**
     * Only refreshToken must be given. The other fields default, giving grant_type=refresh_token
     * with scope offline_access.
     */
    @FormUrlEncoded
    @POST("/auth/realms/vi/protocol/openid-connect/token")
    suspend fun refreshToken(
        @Field("scope") scope: String = "offline_access",
        @Field("client_id") clientID: String = "YOUR_CLIENT_ID",
        @Field("grant_type") grantType: String =  "refresh_token",
        @Field("response_type") responseType: String = "code",
        @Field("refresh_token") refreshToken: String,
    ): TokenResponseV2

    @FormUrlEncoded
    @POST("/auth/realms/vi/protocol/openid-connect/token")
    suspend fun requestToken(
        @Field("code") code: String,
        @Field("grant_type") authorizationCode: String = "authorization_code",
        @Field("redirect_uri") redirectURI: String = "nl.vi.openid://redirect",
        @Field("client_id") clientID: String = "YOUR_CLIENT_ID",
    ): TokenResponseV2

    companion object {
        const val AUTHORIZATION_REQUIRED = "Needs-Authorization: true"
        const val NO_BASIC_AUTH = "No-Basic-Auth: true"
    }
}
