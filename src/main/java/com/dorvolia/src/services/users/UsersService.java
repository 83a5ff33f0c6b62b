/*
 * Wraps the REST calls that mute and unmute users, read a user's mute list, and fetch user
 * profiles one at a time or in one batch. It also uploads a new avatar. Every method gets a
 * service from MainRestClient, queues one asynchronous Retrofit call, and reports back through its
 * own callback interface with onSuccess or onError(NetworkError). Successful mutes and unmutes
 * also send a local broadcast so other screens can refresh. One shared instance owns a map of
 * profiles keyed by UUID string. getUserInfo reads from that map, and a successful avatar upload
 * evicts an entry from it.
 */
package com.dorvolia.src.services.users;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.users.UserInfoResponse;
import com.dorvolia.src.model.network.users.mute.MuteUserResponse;
import com.dorvolia.src.model.network.users.mute.UnmuteUserResponse;
import com.dorvolia.src.model.network.users.mute.UserMutesResponse;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.network.clients.MainRestClient;
import com.dorvolia.src.services.network.services.MainApiService;
import com.dorvolia.src.utils.UUIDUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsersService {
    /**
     * Created lazily on the first getInstance call, so every caller shares the same Gson and the
     * same profile map.
     */
    private static UsersService instance = null;
    /**
     * Used only by getUsersInfo, to turn each raw batch result into a UserResponse.
     */
    private Gson gson = new Gson();

    /**
     * Keys are UUID.toString() forms. getUserInfo answers from this map without a network call
     * when the key is present.
     */
    private HashMap<String, UserResponse> usersCache = new HashMap<>();

    public static UsersService getInstance(){
        if(instance == null){
            instance = new UsersService();
        }
        return instance;
    }


    /**
     * Receives the result of muteUser; each request ends in one call to either onSuccess or
     * onError.
     */
    public interface MuteUserCallback{
        void onSuccess(MuteUserResponse muteUserResponse);
        void onError(NetworkError error);
    }

    /**
     * Mutes the given user on the current site. On a 2xx response with a body, it broadcasts
     * "USER_MUTED" and then passes the body to the callback.
     */
    public void muteUser(UUID userID, MuteUserCallback callback){

        MainRestClient
                .getInstance()
                .createService(MainApiService.class)
                .muteUser(DorvoLia.siteDomain, String.valueOf(UUIDUtils.uuidToLong(userID)))
                .enqueue(new Callback<MuteUserResponse>() {
                    @Override
                    public void onResponse(Call<MuteUserResponse> call, Response<MuteUserResponse> response) {
                        // Success needs both a 2xx status and a parsed body. Anything else gets a
                        // fixed message, because the server's error body is not read.
                        if(response.isSuccessful() && response.body() != null){
                            // The broadcast goes out before the callback runs, so local listeners
                            // hear of the mute even if the caller's onSuccess throws.
                            Intent intent = new Intent("USER_MUTED");
                            LocalBroadcastManager.getInstance(DorvoLia.context).sendBroadcast(intent);
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(new NetworkError("Failed to mute user"));
                        }
                    }

                    @Override
                    public void onFailure(Call<MuteUserResponse> call, Throwable t) {
                        // Transport failures such as no connection or a timeout end here, carrying
                        // the throwable's localized message.
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    public interface UnmuteUserCallback{
        void onSuccess(UnmuteUserResponse unmuteUserResponse);
        void onError(NetworkError error);
    }

    /**
     * Same flow as muteUser, but it broadcasts "USER_UNMUTED" and uses the unmute endpoint.
     */
    public void unmuteUser(UUID userID, UnmuteUserCallback callback){

        MainRestClient
                .getInstance()
                .createService(MainApiService.class)
                .unmuteUser(DorvoLia.siteDomain, String.valueOf(UUIDUtils.uuidToLong(userID)))
                .enqueue(new Callback<UnmuteUserResponse>() {
                    @Override
                    public void onResponse(Call<UnmuteUserResponse> call, Response<UnmuteUserResponse> response) {
                        if(response.isSuccessful() && response.body() != null){
                            Intent intent = new Intent("USER_UNMUTED");
                            LocalBroadcastManager.getInstance(DorvoLia.context).sendBroadcast(intent);
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(new NetworkError("Failed to unmute user"));
                        }
                    }

                    @Override
                    public void onFailure(Call<UnmuteUserResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    public interface UserMutesCallback{
        void onSuccess(UserMutesResponse userMutesResponse);
        void onError(NetworkError error);
    }

    /**
     * Returns the whole mute list of userId. Unlike muteUser, the id is passed as given, with no
     * UUID conversion.
     */
    public void getUserMutes(String userId, UserMutesCallback callback){
        MainRestClient
                .getInstance()
                .createService(MainApiService.class)
                .userMutes(DorvoLia.siteDomain, userId)
                .enqueue(new Callback<UserMutesResponse>() {
                    @Override
                    public void onResponse(Call<UserMutesResponse> call, Response<UserMutesResponse> response) {
                        if(response.isSuccessful() && response.body() != null){
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(new NetworkError("Failed to get user mutes"));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserMutesResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }


    public interface UserMutedCallback{
        void onSuccess(boolean muted);
        void onError(NetworkError error);
    }

    /**
     * Fetches userId's mute list and reports whether mutedUserUUID appears in it.
     */
    public void isUserMuted(String userId, UUID mutedUserUUID, UserMutedCallback callback){
        MainRestClient
                .getInstance()
                .createService(MainApiService.class)
                .userMutes(DorvoLia.siteDomain, userId)
                .enqueue(new Callback<UserMutesResponse>() {
                    @Override
                    public void onResponse(Call<UserMutesResponse> call, Response<UserMutesResponse> response) {
                        if(response.isSuccessful() && response.body() != null){
                            // A 2xx response that lacks result or result.results is reported as an
                            // error, not as "not muted".
                            if(response.body().result != null && response.body().result.results != null){
                                boolean muted = false;
                                for(UserResponse user: response.body().result.results){
                                    // Matches on the string form of each UUID. The loop does not
                                    // stop at a match, so the whole list is always scanned.
                                    if(user.uuid.toString().equals(mutedUserUUID.toString())){
                                        muted = true;
                                    }
                                }
                                // An empty list gives false. For example, with results [A, B] and
                                // mutedUserUUID B, muted becomes true.
                                callback.onSuccess(muted);
                            } else {
                                callback.onError(new NetworkError("Failed to get mute status"));
                            }
                        } else {
                            callback.onError(new NetworkError("Failed to get mute status"));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserMutesResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }


    public interface UsersInfoCallback {
        void onSuccess(List<UserResponse> userResponses);
        void onError(NetworkError error);
    }


    /**
     * Fetches several profiles in one batch request. The result list lines up with the input list:
     * slot i holds the profile for usersUUID.get(i), or null.
     */
    public void getUsersInfo(List<UUID> usersUUID, UsersInfoCallback callback){

        try {
            // Builds {"site": domain, "requests": {"<uuid>": {"verb": "get", "route":
            // "/users/<long id>"}}}.
            JSONObject requests = new JSONObject();
            for (int i = 0; i < usersUUID.size(); i++) {
                JSONObject request = new JSONObject();
                request.put("verb", "get");
                request.put("route", "/users/" + UUIDUtils.uuidToLong(usersUUID.get(i)));
                // The UUID string is the key. The response uses the same key for each answer,
                // which is how answers are matched back to inputs. A duplicate UUID makes a single
                // request, and both of its output slots read that same answer.
                requests.put(usersUUID.get(i).toString(), request);
            }

            JSONObject batchRequest = new JSONObject();

            batchRequest
                    .put("site", DorvoLia.siteDomain);

            batchRequest
                    .put("requests", requests);

            MainRestClient
                    .getInstance()
                    .createService(MainApiService.class)
                    .batchRequest(batchRequest.toString())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if(response.isSuccessful() && response.body() != null){

                                try {
                                    // The body stream can be read only once, so it is parsed here
                                    // straight away. A missing "responses" object throws
                                    // JSONException and goes to onError.
                                    JSONObject responsesObject = new JSONObject(response.body().string()).getJSONObject("responses");

                                    List<UserResponse> userResponses = new ArrayList<>();
                                    for(int i = 0; i<usersUUID.size(); i++){
                                        if(responsesObject.has(usersUUID.get(i).toString())){
                                            try {
                                                JSONObject requestResponseObject = responsesObject.getJSONObject(usersUUID.get(i).toString()).getJSONObject("result");

                                                UserResponse userResponse = gson.fromJson(requestResponseObject.toString(), UserResponse.class);

                                                userResponses.add(userResponse);
                                            } catch (JSONException jsonException) {
                                                // A malformed entry, for example one with no
                                                // "result", keeps its slot as null so that later
                                                // indexes stay aligned.
                                                userResponses.add(null);
                                            }
                                        } else {
                                            // The server sent no answer for this UUID; null keeps
                                            // the list the same length as the input.
                                            userResponses.add(null);
                                        }
                                    }

                                    // Example: an input of [A, B, C] where only B has no answer
                                    // gives [userA, null, userC].
                                    callback.onSuccess(userResponses);

                                } catch (JSONException | IOException e) {
                                    callback.onError(new NetworkError(e.getLocalizedMessage()));
                                }

                            } else {
                                // The HTTP status code is kept in the error so that callers can
                                // tell cases such as 401 apart.
                                callback.onError(new NetworkError("Failed to get user profile", response.code()));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            callback.onError(new NetworkError(t.getLocalizedMessage()));
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();

            // The request body could not be built. The error is reported synchronously on the
            // caller's thread, and no request is sent.
            callback.onError(new NetworkError(e.getLocalizedMessage()));
        }
    }

    public interface UserInfoCallback {
        void onSuccess(UserResponse userResponse);
        void onError(NetworkError error);
    }

    /**
     * Returns one profile. A cached entry answers at once, on the calling thread; otherwise the
     * profile is fetched over the network.
     */
    public void getUserInfo(UUID userID, UserInfoCallback callback){
        if (usersCache.containsKey(userID.toString())) {
            callback.onSuccess(usersCache.get(userID.toString()));
        } else {
            MainRestClient
                    .getInstance()
                    .createService(MainApiService.class)
                    .userInfo(DorvoLia.siteDomain, String.valueOf(UUIDUtils.uuidToLong(userID)))
                    .enqueue(new Callback<UserInfoResponse>() {
                        @Override
                        public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                            if(response.isSuccessful() && response.body() != null){
                                UserInfoResponse r = response.body();
                                // The fetched profile goes straight to the callback; nothing here
                                // adds it to usersCache.
                                callback.onSuccess(r.result);
                            } else {
                                // Carries the HTTP status code, as in getUsersInfo.
                                callback.onError(new NetworkError("Failed to get user profile", response.code()));
                            }
                        }

                        @Override
                        public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                            callback.onError(new NetworkError(t.getLocalizedMessage()));
                        }
                    });
        }
    }

    public interface UpdateUserAvatarCallback {
        void onSuccess(UserResponse userResponse);
        void onError(NetworkError error);
    }

    /**
     * Uploads new avatar image bytes for the signed-in user and returns the updated profile from
     * the server.
     */
    public void updateUserAvatar(byte[] bytes, UUID userID, UpdateUserAvatarCallback callback){
        UserResponse userResponse = SessionManager.getInstance().getCurrentUser();
        // Needs a session user. Without one it fails at once and sends no request.
        if (userResponse == null) {
            callback.onError(new NetworkError("Failed to update avatar"));
            return;
        } else {
            // The image goes in a form part named "avatar", with the file name "avatar".
            MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", "avatar", RequestBody.create(MediaType.parse("multipart/form-data"), bytes));
            // A second text body whose content is "patch" is sent together with the image part.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "patch");
            MainRestClient
                    .getInstance()
                    .createService(MainApiService.class)
                    .updateUserAvatar(DorvoLia.siteDomain, String.valueOf(userResponse.id), requestBody, body)
                    .enqueue(new Callback<UserInfoResponse>() {
                        @Override
                        public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                UserInfoResponse userInfoResponse = response.body();
                                // Evicts the cached profile for the updated user so that later
                                // lookups do not return the old avatar.
                                usersCache.remove(userInfoResponse.result.uuid);
                                callback.onSuccess(userInfoResponse.result);
                            } else {
                                callback.onError(new NetworkError("Failed to update avatar"));
                            }

                        }

                        @Override
                        public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                            callback.onError(new NetworkError(t.getLocalizedMessage()));

                        }
                    });
        }
    }

}
