/*
 * Fetches the site's configuration once from the bootstrap endpoint and keeps it in a lazily
 * created shared instance, with a flag callers can poll while the request is in flight.
 * initializeConfig starts that request asynchronously, then in the same call refreshes the stored
 * user from the server and makes sure a visitor ID exists. Those two session steps run without
 * waiting for the bootstrap reply, so their order relative to it is not fixed. When a body does
 * arrive, its settings are checked and SDK enablement or version problems are written to the
 * logging service.
 */
package com.dorvolia.src.services.bootstrap;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.bootstrap.BootstrapResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.network.clients.MainRestClient;
import com.dorvolia.src.services.network.services.MainApiService;
import com.dorvolia.src.services.users.UsersService;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BootstrapService {

  /**
   * Created on the first getInstance call and reused after that, so the stored result and the
   * loading flag are shared by every caller.
   */
  private static BootstrapService instance;

  /**
   * Stays null until a response with a non-null body arrives, so getBootstrapResponse returns null
   * before then and after a failed or empty reply.
   */
  private BootstrapResponse.BootstrapResult bootstrapResponse;
  /**
   * Starts true so callers see the config as pending before any reply, and is cleared on every
   * outcome, including an error status with a null body.
   */
  private boolean isLoadingConfig = true;

  public static BootstrapService getInstance() {
    if (instance == null) {
      instance = new BootstrapService();
    }

    return instance;
  }

  public void initializeConfig() {
    Call<BootstrapResponse> call =
        MainRestClient.getInstance()
            .createService(MainApiService.class)
            .bootstrap(DorvoLia.siteDomain);

    call.enqueue(
        new Callback<BootstrapResponse>() {
          @Override
          public void onResponse(
              Call<BootstrapResponse> call, Response<BootstrapResponse> response) {
            // Cleared before the body check, so a reply without a body still ends the loading
            // state even though no result is stored.
            isLoadingConfig = false;
            if (response.body() != null) {
              bootstrapResponse = response.body().result;
              performVersionCheck(bootstrapResponse.settings);
            }
          }

          @Override
          public void onFailure(Call<BootstrapResponse> call, Throwable t) {
            isLoadingConfig = false;
          }
        });

    // Synchronize user session details with the server
    SessionManager sessionManager = SessionManager.getInstance();
    String userUUID = sessionManager.getUserUUID();

    // A stored UUID string is parsed by UUID.fromString, which throws IllegalArgumentException if
    // the stored value is malformed.
    if (userUUID != null && !userUUID.isEmpty()) {

      UsersService.getInstance()
          .getUserInfo(
              UUID.fromString(userUUID),
              new UsersService.UserInfoCallback() {
                @Override
                public void onSuccess(UserResponse user) {
                  if (user != null) {
                    sessionManager.setCurrentUser(user);
                  }
                }

                @Override
                public void onError(NetworkError error) {
                  // Only a 404 logs the user out; other errors keep the current session.
                  // statusCode is boxed, so it is null-checked before the comparison to avoid an
                  // unboxing NullPointerException.
                  if (error.statusCode != null && error.statusCode == 404) {
                    sessionManager.logout();
                  }
                }
              });
    }

    // Set user visitor ID if not set
    if (sessionManager.getVisitorId() == null) {
      // Assigned only when missing, so an existing visitor ID survives repeated initializeConfig
      // calls.
      sessionManager.setVisitorId(UUID.randomUUID().toString().toLowerCase());
    }
  }

  /**
   * Both checks run independently, so a disabled SDK with an unsupported version logs both
   * messages; settings must be non-null here.
   */
  private void performVersionCheck(BootstrapResponse.BootstrapResult.BootstrapSettings settings) {
    if (settings.sdkEnabled == 0) {
      DorvoLia.loggingService.log(
          "SDK is not enabled. Reach out to your Galveren Customer Support representative to enable it.");
    }

    if (!settings.isSDKVersionSupported()) {
      DorvoLia.loggingService.log(
          "This SDK version has been deprecated. Please update the SDK to version: "
              + settings.minimumAndroidSdkVersion);
    }
  }

  public BootstrapResponse.BootstrapResult getBootstrapResponse() {
    return bootstrapResponse;
  }

  public boolean isLoadingConfig() {
    return isLoadingConfig;
  }
}
