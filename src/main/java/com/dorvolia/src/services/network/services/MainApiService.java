/*
 * Declares the account and user endpoints of the main API as a Retrofit interface: bootstrap,
 * several login flows, logout, token refresh, signup, password reset, mutes, user info, avatar
 * upload and a batch call. Each route except batchRequest begins with the siteDomain path value
 * and resolves under the client's base URL. Requests with a @Body are serialized by the Gson
 * converter and responses decoded into the named types, except batchRequest, which returns the raw
 * body.
 */
package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.authentication.cookieLogin.CookieLoginRequest;
import com.dorvolia.src.model.network.authentication.cookieLogin.CookieLoginResponse;
import com.dorvolia.src.model.network.authentication.login.LoginRequest;
import com.dorvolia.src.model.network.authentication.login.LoginResponse;
import com.dorvolia.src.model.network.authentication.loginradius.LoginRadiusLoginRequest;
import com.dorvolia.src.model.network.authentication.loginradius.LoginRadiusLoginResponse;
import com.dorvolia.src.model.network.authentication.logout.LogoutResponse;
import com.dorvolia.src.model.network.authentication.openId.OpenIdLoginRequest;
import com.dorvolia.src.model.network.authentication.openId.OpenIdLoginResponse;
import com.dorvolia.src.model.network.authentication.refreshToken.RefreshTokenResponse;
import com.dorvolia.src.model.network.authentication.signup.SignUpRequest;
import com.dorvolia.src.model.network.authentication.signup.SignUpResponse;
import com.dorvolia.src.model.network.authentication.socialLogin.SocialLoginRequest;
import com.dorvolia.src.model.network.authentication.socialLogin.SocialLoginResponse;
import com.dorvolia.src.model.network.bootstrap.BootstrapResponse;
import com.dorvolia.src.model.network.users.UserInfoResponse;
import com.dorvolia.src.model.network.users.mute.MuteUserResponse;
import com.dorvolia.src.model.network.users.mute.UnmuteUserResponse;
import com.dorvolia.src.model.network.users.mute.UserMutesResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainApiService {

    /**
     * POST without a body argument, so Retrofit sends an empty request body.
     */
    @POST("{siteDomain}/bootstrap/v2")
    Call<BootstrapResponse> bootstrap(@Path("siteDomain") String siteDomain);

    /**
     * Each login variant posts its own request type and returns its own response type; most sit
     * under users/login, while socialLogin uses users/sociallogin.
     */
    @POST("{siteDomain}/users/login")
    Call<LoginResponse> login(@Path("siteDomain") String siteDomain,
                              @Body LoginRequest request);

    @POST("{siteDomain}/users/login/openidconnect")
    Call<OpenIdLoginResponse> openIdLogin(@Path("siteDomain") String siteDomain,
                                           @Body OpenIdLoginRequest request);

    @POST("{siteDomain}/users/login/cookie")
    Call<CookieLoginResponse> cookieLogin(@Path("siteDomain") String siteDomain,
                                           @Body CookieLoginRequest request);

    @POST("{siteDomain}/users/login/loginradius")
    Call<LoginRadiusLoginResponse> loginRadiusLogin(@Path("siteDomain") String siteDomain,
                                          @Body LoginRadiusLoginRequest request);

    @POST("{siteDomain}/users/sociallogin")
    Call<SocialLoginResponse> socialLogin(@Path("siteDomain") String siteDomain,
                                          @Body SocialLoginRequest request);

    /**
     * Logout uses DELETE and the token refresh uses GET; neither sends a body.
     */
    @DELETE("{siteDomain}/users/logout")
    Call<LogoutResponse> logout(@Path("siteDomain") String siteDomain);

    @GET("{siteDomain}/users/refreshusertoken")
    Call<RefreshTokenResponse> refreshToken(@Path("siteDomain") String siteDomain);

    @POST("{siteDomain}/users")
    Call<SignUpResponse> signup(@Path("siteDomain") String siteDomain,
                                @Body SignUpRequest request);

    /**
     * The email goes in the query string, not a body, and is URL-encoded by Retrofit; only the
     * status comes back.
     */
    @POST("{siteDomain}/account/password")
    Call<Void> passwordReset(@Path("siteDomain") String siteDomain,
                             @Query("email") String email);

    /**
     * Mutes share one path with three verbs: PUT mutes the user, GET returns UserMutesResponse,
     * and DELETE unmutes.
     */
    @PUT("{siteDomain}/mutes/{userId}")
    Call<MuteUserResponse> muteUser(@Path("siteDomain") String siteDomain,
                                    @Path("userId") String userId);

    @GET("{siteDomain}/mutes/{userId}")
    Call<UserMutesResponse> userMutes(@Path("siteDomain") String siteDomain,
                                      @Path("userId") String userId);

    @DELETE("{siteDomain}/mutes/{userId}")
    Call<UnmuteUserResponse> unmuteUser(@Path("siteDomain") String siteDomain,
                                        @Path("userId") String userId);

    @GET("{siteDomain}/users/{userId}")
    Call<UserInfoResponse> userInfo(@Path("siteDomain") String siteDomain,
                                    @Path("userId") String userId);

    /**
     * The leading slash makes this path absolute, so it resolves against the host root and drops
     * any path in the base URL; for a base URL whose path is /api/, the request goes to /v2/
     * rather than /api/v2/, with the JSON text URL-encoded into the json query value.
     */
    @GET("/v2/")
    Call<ResponseBody> batchRequest(@Query("json") String json);

    /**
     * Multipart upload to the user path: the verb part is sent as a form field named verb, and the
     * avatar Part must carry its own name and filename because the annotation gives none.
     */
    @Multipart
    @POST("{siteDomain}/users/{userId}")
    Call<UserInfoResponse> updateUserAvatar(@Path("siteDomain") String siteDomain,
                                            @Path("userId") String userId,
                                            @Part("verb") RequestBody verb,
                                            @Part MultipartBody.Part avatar);
}
