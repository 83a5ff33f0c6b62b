/*
 * Wraps the live blog endpoints in a lazily created shared service, with one asynchronous method
 * per operation on story containers and stories. Every method creates a LiveBlogApiService from
 * LiveBlogRestClient and passes the upper-cased DorvoLia.siteUUID plus container and story IDs as
 * strings. It enqueues the call and forwards the result to a per-operation callback interface. A
 * completed HTTP exchange goes to onSuccess and a transport failure goes to onError with only its
 * localized message. fetchStories is the only method that sends non-2xx responses to onError; the
 * others pass response.body() to onSuccess, and that body is null for error statuses.
 */
package com.dorvolia.src.services.liveBlog;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.liveblog.StoryResponse;
import com.dorvolia.src.model.network.liveblog.createStory.CreateStoryMetadata;
import com.dorvolia.src.model.network.liveblog.createStory.CreateStoryRequest;
import com.dorvolia.src.model.network.liveblog.fetchStories.StoryListResponse;
import com.dorvolia.src.model.network.liveblog.replyStory.ReplyStoryMetadata;
import com.dorvolia.src.model.network.liveblog.replyStory.ReplyStoryRequest;
import com.dorvolia.src.model.network.liveblog.storyContainer.StoryContainerResponse;
import com.dorvolia.src.model.network.liveblog.updateStoryContainerSettings.UpdateStoryContainerSettingsRequest;
import com.dorvolia.src.services.network.clients.LiveBlogRestClient;
import com.dorvolia.src.services.network.clients.LiveChatRestClient;
import com.dorvolia.src.services.network.services.LiveBlogApiService;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveBlogService {

  /**
   * Created on the first getInstance call and reused after that; the class holds no other state,
   * so every request is independent.
   */
  private static LiveBlogService instance;

  public static LiveBlogService getInstance() {
    if (instance == null) {
      instance = new LiveBlogService();
    }
    return instance;
  }

  /**
   * The String parameter named UUID obscures java.util.UUID inside this method, so UUID here
   * always means the string. The page is sent as text, so page 2 becomes "2".
   */
  public void getStoryContainer(String UUID, int page, StoryContainerCallback callback) {
    // DorvoLia.siteUUID must be set before any call in this class, because toUpperCase on a null
    // site UUID throws before a request is made.
    Call<StoryContainerResponse> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .storyContainer(DorvoLia.siteUUID.toUpperCase(), UUID, String.valueOf(page));

    call.enqueue(
        new Callback<StoryContainerResponse>() {
          @Override
          public void onResponse(
              Call<StoryContainerResponse> call, Response<StoryContainerResponse> response) {
            // Reached for every HTTP status, so a 404 or 500 arrives here with a null body;
            // callers must handle null.
            callback.onSuccess(response.body());
          }

          @Override
          public void onFailure(Call<StoryContainerResponse> call, Throwable t) {
            // Retrofit calls onFailure when no usable response was produced, for example a network
            // or conversion error. Only the message is kept, so no status code reaches the
            // callback.
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  /**
   * Both UUIDs must be non-null because toString is called on them. The like, unlike, dislike and
   * undislike methods below follow the same pattern and differ only in the endpoint called.
   */
  public void deleteStory(UUID containerUuid, UUID storyUuid, DeleteStoryCallback callback) {

    Call<Void> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .deleteStory(
                DorvoLia.siteUUID.toUpperCase(), containerUuid.toString(), storyUuid.toString());

    call.enqueue(
        new Callback<Void>() {
          @Override
          public void onResponse(Call<Void> call, Response<Void> response) {
            // A Void body is always null, so success carries no data. It is also reported for
            // non-2xx responses, which means onSuccess alone does not prove the server accepted
            // the change.
            callback.onSuccess(response.body());
          }

          @Override
          public void onFailure(Call<Void> call, Throwable t) {
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  public void likeStory(UUID containerUuid, UUID storyUuid, LikeStoryCallback callback) {

    Call<Void> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .likeStory(
                DorvoLia.siteUUID.toUpperCase(), containerUuid.toString(), storyUuid.toString());

    call.enqueue(
        new Callback<Void>() {
          @Override
          public void onResponse(Call<Void> call, Response<Void> response) {
            // As with deleteStory, this fires for any completed response, whatever its status
            // code.
            callback.onSuccess(response.body());
          }

          @Override
          public void onFailure(Call<Void> call, Throwable t) {
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  public void unlikeStory(UUID containerUuid, UUID storyUuid, UnlikeStoryCallback callback) {

    Call<Void> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .unlikeStory(
                DorvoLia.siteUUID.toUpperCase(), containerUuid.toString(), storyUuid.toString());

    call.enqueue(
        new Callback<Void>() {
          @Override
          public void onResponse(Call<Void> call, Response<Void> response) {
            callback.onSuccess(response.body());
          }

          @Override
          public void onFailure(Call<Void> call, Throwable t) {
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  public void dislikeStory(UUID containerUuid, UUID storyUuid, DislikeStoryCallback callback) {

    Call<Void> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .dislikeStory(
                DorvoLia.siteUUID.toUpperCase(), containerUuid.toString(), storyUuid.toString());

    call.enqueue(
        new Callback<Void>() {
          @Override
          public void onResponse(Call<Void> call, Response<Void> response) {
            callback.onSuccess(response.body());
          }

          @Override
          public void onFailure(Call<Void> call, Throwable t) {
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  public void undislikeStory(UUID containerUuid, UUID storyUuid, UndislikeStoryCallback callback) {

    Call<Void> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .undislikeStory(
                DorvoLia.siteUUID.toUpperCase(), containerUuid.toString(), storyUuid.toString());

    call.enqueue(
        new Callback<Void>() {
          @Override
          public void onResponse(Call<Void> call, Response<Void> response) {
            callback.onSuccess(response.body());
          }

          @Override
          public void onFailure(Call<Void> call, Throwable t) {
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  /**
   * The response body is null when the server answers with a non-2xx status, so onSuccess can
   * receive null.
   */
  public void fetchSingleStory(UUID containerUuid, UUID storyUuid, SingleStoryCallback callback) {

    Call<StoryResponse> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .singleStory(
                DorvoLia.siteUUID.toUpperCase(), containerUuid.toString(), storyUuid.toString());

    call.enqueue(
        new Callback<StoryResponse>() {
          @Override
          public void onResponse(Call<StoryResponse> call, Response<StoryResponse> response) {
            callback.onSuccess(response.body());
          }

          @Override
          public void onFailure(Call<StoryResponse> call, Throwable t) {
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  /**
   * startDate and endDate are boxed and copied onto the request unchanged, so a null passed here
   * reaches the request as null.
   */
  public void updateStoryContainerSettings(
      UUID containerUuid,
      String title,
      Long startDate,
      Long endDate,
      UpdateStoryContainerCallback callback) {

    // The request body is built before the call is created, so it reflects the arguments at the
    // moment of the call.
    UpdateStoryContainerSettingsRequest request = new UpdateStoryContainerSettingsRequest();
    request.setTitle(title);
    request.setStartDate(startDate);
    request.setEndDate(endDate);
    Call<Void> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .updateStoryContainerSettings(
                DorvoLia.siteUUID.toUpperCase(),
                containerUuid.toString(),
                request);

    call.enqueue(
        new Callback<Void>() {
          @Override
          public void onResponse(Call<Void> call, Response<Void> response) {
            callback.onSuccess(response.body());
          }

          @Override
          public void onFailure(Call<Void> call, Throwable t) {
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  public void replyStory(
      UUID containerUuid,
      UUID storyUuid,
      VFArticleMetadata articleMetadata,
      String text,
      ReplyStoryCallback callback) {

    // The thumbnail URL and the article URL are converted with toString, so articleMetadata and
    // both of those values must be non-null or the method throws before any request is sent.
    ReplyStoryRequest body =
        new ReplyStoryRequest(
            text,
            new ReplyStoryMetadata(
                articleMetadata.getTitle(),
                articleMetadata.getSubtitle(),
                articleMetadata.getThumbnailUrl().toString(),
                articleMetadata.getUrl().toString()));

    Call<Void> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .replyStory(
                DorvoLia.siteUUID.toUpperCase(),
                containerUuid.toString(),
                storyUuid.toString(),
                body);

    call.enqueue(
        new Callback<Void>() {
          @Override
          public void onResponse(Call<Void> call, Response<Void> response) {
            callback.onSuccess(response.body());
          }

          @Override
          public void onFailure(Call<Void> call, Throwable t) {
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  public void newStory(
      UUID containerUuid,
      VFArticleMetadata articleMetadata,
      String text,
      CreateStoryCallback callback) {

    // Builds the same metadata fields as replyStory, with the same non-null requirement on the
    // thumbnail and article URLs.
    CreateStoryRequest body =
        new CreateStoryRequest(
            text,
            new CreateStoryMetadata(
                articleMetadata.getTitle(),
                articleMetadata.getSubtitle(),
                articleMetadata.getThumbnailUrl().toString(),
                articleMetadata.getUrl().toString()));

    Call<Void> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .newStory(DorvoLia.siteUUID.toUpperCase(), containerUuid.toString(), body);

    call.enqueue(
        new Callback<Void>() {
          @Override
          public void onResponse(Call<Void> call, Response<Void> response) {
            callback.onSuccess(response.body());
          }

          @Override
          public void onFailure(Call<Void> call, Throwable t) {
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  /**
   * order is passed through unchanged, and page is converted to text, so page 1 with order "desc"
   * sends "1" and "desc".
   */
  public void fetchStories(
      UUID containerUuid, int page, String order, FetchStoriesCallback callback) {

    Call<StoryListResponse> call =
        LiveBlogRestClient.getInstance()
            .createService(LiveBlogApiService.class)
            .storyList(
                DorvoLia.siteUUID.toUpperCase(),
                containerUuid.toString(),
                String.valueOf(page),
                order);

    call.enqueue(
        new Callback<StoryListResponse>() {
          @Override
          public void onResponse(Call<StoryListResponse> call, Response<StoryListResponse> response) {
            // isSuccessful is true only for 2xx statuses. A 404, for example, goes to onError with
            // response.message() instead of reaching onSuccess with a null body.
            if (response.isSuccessful()) {
              callback.onSuccess(response.body());
            } else {
              callback.onError(new NetworkError(response.message()));
            }
          }

          @Override
          public void onFailure(Call<StoryListResponse> call, Throwable t) {
            callback.onError(new NetworkError(t.getLocalizedMessage()));
          }
        });
  }

  // region Callbacks

  public interface StoryContainerCallback {
    /**
     * Despite the parameter name, this receives the story container response, which is null when
     * the server returned an error status.
     */
    void onSuccess(StoryContainerResponse user);

    void onError(NetworkError error);
  }

  public interface DeleteStoryCallback {
    /**
     * Always called with null, because the underlying call has a Void body.
     */
    void onSuccess(Void response);

    void onError(NetworkError error);
  }

  public interface LikeStoryCallback {
    void onSuccess(Void response);

    void onError(NetworkError error);
  }

  public interface UnlikeStoryCallback {
    void onSuccess(Void response);

    void onError(NetworkError error);
  }

  public interface DislikeStoryCallback {
    void onSuccess(Void response);

    void onError(NetworkError error);
  }

  public interface UndislikeStoryCallback {
    void onSuccess(Void response);

    void onError(NetworkError error);
  }

  /**
   * Receives null for non-2xx responses, because fetchSingleStory does not check the status.
   */
  public interface SingleStoryCallback {
    void onSuccess(StoryResponse response);

    void onError(NetworkError error);
  }

  public interface UpdateStoryContainerCallback {
    void onSuccess(Void response);

    void onError(NetworkError error);
  }

  public interface ReplyStoryCallback {
    void onSuccess(Void response);

    void onError(NetworkError error);
  }

  public interface CreateStoryCallback {
    void onSuccess(Void response);

    void onError(NetworkError error);
  }

  public interface FetchStoriesCallback {
    /**
     * Called only for 2xx responses, because fetchStories routes every other status to onError.
     */
    void onSuccess(StoryListResponse response);

    void onError(NetworkError error);
  }

  // endregion
}
