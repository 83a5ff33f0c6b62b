package com.dorvolia.src.services.liveComments;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFSortType;
import com.dorvolia.src.model.local.VFTrendingSortType;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.comments.commentContainerById.CommentContainerByIdResponse;
import com.dorvolia.src.model.network.comments.commentsProfile.CommentsProfileResponse;
import com.dorvolia.src.model.network.comments.containerSignature.CommentContainerSignatureResponse;
import com.dorvolia.src.model.network.comments.createComment.CreateCommentMetadata;
import com.dorvolia.src.model.network.comments.createComment.CreateCommentRequest;
import com.dorvolia.src.model.network.comments.createCommentContainer.CreateCommentContainerRequest;
import com.dorvolia.src.model.network.comments.createCommentContainer.CreateCommentContainerResponse;
import com.dorvolia.src.model.network.comments.fetchComments.CommentsListResponse;
import com.dorvolia.src.model.network.comments.flagComment.FlagCommentRequest;
import com.dorvolia.src.model.network.comments.replyComment.ReplyCommentMetadata;
import com.dorvolia.src.model.network.comments.replyComment.ReplyCommentRequest;
import com.dorvolia.src.model.network.comments.trending.TrendingResponse;
import com.dorvolia.src.model.network.comments.updateCommentContainer.UpdateCommentContainerSettingsRequest;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.services.network.clients.LiveCommentsRestClient;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;

import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Singleton front for LiveCommentsApiService. Each public method builds one request, enqueues it
 * asynchronously and reports back through its own callback interface. Retrofit calls exactly one
 * of onResponse or onFailure per call, so each callback gets either onSuccess or onError once.
 */
public class LiveCommentsService {
    // MARK: - Callbacks
    public interface TrendingContentCallback{
        /**
         * onError receives a NetworkError built from the Throwable Retrofit reports, such as an
         * I/O or conversion failure. HTTP error statuses do not come here unless the method checks
         * them itself, as the create and reply calls do.
         */
        void onSuccess(TrendingResponse trendingResponse);
        void onError(NetworkError e);
    }

    public interface CommentContainerCallback{
        void onSuccess(CommentContainerByIdResponse commentContainerResponse);
        void onError(NetworkError e);
    }

    public interface GetCommentsCallback{
        void onSuccess(CommentsListResponse commentsListResponse);
        void onError(NetworkError e);
    }

    public interface GetUserCommentsCallback{
        void onSuccess(CommentsListResponse commentsListResponse);
        void onError(NetworkError e);
    }

    public interface CommentsProfileCallback{
        void onSuccess(CommentsProfileResponse commentsProfileResponse);
        void onError(NetworkError e);
    }

    public interface GetCommentCallback{
        void onSuccess(CommentResponse commentResponse);
        void onError(NetworkError e);
    }

    public interface CreateCommentCallback{
        void onSuccess(ResponseBody responseBody);
        void onError(NetworkError e);
    }

    public interface ReplyCommentCallback{
        void onSuccess(ResponseBody responseBody);
        void onError(NetworkError e);
    }

    /**
     * The Void callbacks get null in onSuccess, because Retrofit never builds a body for
     * Call<Void>. Reaching onSuccess only means some HTTP reply arrived.
     */
    public interface EditCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface DeleteCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface LikeCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface UnlikeCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface DislikeCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface UndislikeCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface UnflagCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface FlagCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface EnableCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface DisableCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface SpamCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface UnspamCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface PinCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface UnpinCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface EditorPickCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface RemoveEditorPickCommentCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface UpdateCommentContainerSettingsCallback{
        void onSuccess(Void object);
        void onError(NetworkError e);
    }

    public interface CommentContainerSignatureCallback{
        void onSuccess(CommentContainerSignatureResponse commentSignatureResponse);
        void onError(NetworkError e);
    }

    public interface CommentCountCallback{
        /**
         * onSuccess receives 0 whenever the reply has no body, so 0 does not tell an empty thread
         * apart from a reply that carried nothing.
         */
        void onSuccess(Integer commentsCount);
        void onError(NetworkError e);
    }

    private static LiveCommentsService instance;

    /**
     * @return lazily created LiveCommentsService instance
     */
    public static LiveCommentsService getInstance(){
        // Created on first use. The class has no other fields, so every request is built from its
        // method arguments alone.
        if (instance == null){
            instance = new LiveCommentsService();
        }
        return instance;
    }

    /**
     * Trending content list
     * @param site - Site UUID
     * @param page - Request page
     * @param resultsPerPage - How much elements will be fetched per request
     * @param lastId - Optional id of the last fetched element
     * @param type - type of content to get
     * @param callback - Get's called with parsed response object on success
     */
    public void getTrendingContent(
            UUID site,
            int page,
            Integer lastId,
            int resultsPerPage,
            VFTrendingSortType type,
            TrendingContentCallback callback){
        // The API method takes site, lastId, page, resultsPerPage, sort in that order, which
        // differs from this method's parameter order. Match them by name when editing.
        LiveCommentsRestClient
                .getInstance()
                .createService(LiveCommentsApiService.class)
                .trendingList(
                        site.toString().toUpperCase(),
                        lastId != null ? String.valueOf(lastId): null,
                        String.valueOf(page),
                        String.valueOf(resultsPerPage),
                        getTrendingSortType(type)
                )
                .enqueue(new Callback<TrendingResponse>() {
                    @Override
                    public void onResponse(Call<TrendingResponse> call, Response<TrendingResponse> response) {
                        // onResponse runs for every HTTP reply, not only 2xx. On an error status
                        // Retrofit leaves body() null, so onSuccess can receive null here.
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<TrendingResponse> call, Throwable t) {
                        // getLocalizedMessage returns null for a Throwable built without a
                        // message, so the NetworkError text can be null.
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Comment container by UUID. Used to get data about given thread.
     * @param site - Site UUID
     * @param container - Container UUID
     * @param callback - Get's called with parsed response object on success
     */
    public void getCommentContainer(
            UUID site,
            UUID container,
            CommentContainerCallback callback){
        // The site UUID is uppercased, so hex letters a–f become A–F. The container UUID keeps the
        // lowercase form that UUID.toString() produces.
        LiveCommentsRestClient
                .getInstance()
                .createService(LiveCommentsApiService.class)
                .commentContainerByUUID(site.toString().toUpperCase(), container.toString())
                .enqueue(new Callback<CommentContainerByIdResponse>() {
                    @Override
                    public void onResponse(Call<CommentContainerByIdResponse> call, Response<CommentContainerByIdResponse> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<CommentContainerByIdResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Creates the comment container for the given thread id, then fetches it by that id.
     * @param site - Site UUID
     * @param container - Thread id
     * @param callback - Get's called with parsed response object on success
     */
    public void getCommentContainer(
            UUID site,
            String container,
            CommentContainerCallback callback){
        // Two chained requests. The container is created from the thread id first, and only then
        // fetched by that same id.
        LiveCommentsRestClient
                .getInstance()
                .createService(LiveCommentsApiService.class)
                .createCommentContainer(site.toString().toUpperCase(), new CreateCommentContainerRequest(container))
                .enqueue(new Callback<CreateCommentContainerResponse>() {
                    @Override
                    public void onResponse(Call<CreateCommentContainerResponse> call, Response<CreateCommentContainerResponse> response) {
                        // This fetch runs after any HTTP reply to the create call, whatever its
                        // status. The create response body is never read, so the caller only ever
                        // sees the fetched container.
                        LiveCommentsRestClient
                                .getInstance()
                                .createService(LiveCommentsApiService.class)
                                .commentContainerById(site.toString().toUpperCase(),container)
                                .enqueue(new Callback<CommentContainerByIdResponse>() {
                                    @Override
                                    public void onResponse(Call<CommentContainerByIdResponse> call, Response<CommentContainerByIdResponse> response) {
                                        callback.onSuccess(response.body());
                                    }

                                    @Override
                                    public void onFailure(Call<CommentContainerByIdResponse> call, Throwable t) {
                                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Call<CreateCommentContainerResponse> call, Throwable t) {
                        // A transport failure on the create step ends the chain here. The fetch is
                        // not attempted, and onError fires once.
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Get comment replies
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID you want to get replies for
     * @param limit - How much elements will be fetched per request
     * @param next - Cursor needed to fetch next data segment
     * @param callback - Get's called with parsed response object on success
     */
    public void getCommentReplies(
            UUID site,
            UUID container,
            UUID commentId,
            int limit,
            String next,
            GetCommentsCallback callback){
        // The API takes the cursor before the limit, the reverse of this method's parameters. A
        // limit of 20 is sent as "20".
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .commentReplies(
                        site.toString().toUpperCase(),
                        container.toString(),
                        commentId.toString(),
                        next,
                        String.valueOf(limit))
                .enqueue(new Callback<CommentsListResponse>() {
                    @Override
                    public void onResponse(Call<CommentsListResponse> call, Response<CommentsListResponse> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<CommentsListResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Fetch moderation comments list for given container
     * @param site - Site UUID
     * @param container - Container UUID
     * @param limit - How many items fetch per request
     * @param next - Cursor needed to fetch next data segment
     * @param callback - Get's called with parsed response object on success
     */
    public void getModerationComments(
            UUID site,
            UUID container,
            int limit,
            String next,
            GetCommentsCallback callback){
        // Same argument order as the replies call: cursor first, then the limit as a decimal
        // string.
        LiveCommentsRestClient
                .getInstance()
                .createService(LiveCommentsApiService.class)
                .moderationList(site.toString().toUpperCase(), container.toString(), next, String.valueOf(limit))
                .enqueue(new Callback<CommentsListResponse>() {
                    @Override
                    public void onResponse(Call<CommentsListResponse> call, Response<CommentsListResponse> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<CommentsListResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Get comments list for given container
     * @param site - Site UUID
     * @param container - Container UUID
     * @param page - Request page
     * @param resultsPerPage - resultsPerPage per request
     * @param next - Cursor needed to fetch next data segment
     * @param direction - sort direction
     * @param q - search by text query
     * @param callback - Get's called with parsed response object on success
     */
    public void getComments(
            UUID site,
            UUID container,
            int page,
            int resultsPerPage,
            String next,
            VFSortType direction,
            String q,
            GetCommentsCallback callback){
        // getSortType switches on direction, and a switch on a null enum throws
        // NullPointerException, so direction must not be null. The throw happens before any
        // request is built. q and next are passed through unchanged.
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .commentList(
                        site.toString().toUpperCase().toUpperCase(),
                        container.toString(),
                        next,
                        String.valueOf(page),
                        String.valueOf(resultsPerPage),
                        getSortType(direction),
                        q)
                .enqueue(new Callback<CommentsListResponse>() {
                    @Override
                    public void onResponse(Call<CommentsListResponse> call, Response<CommentsListResponse> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<CommentsListResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Fetch user comments in current site context
     * @param site - Site UUID
     * @param user - Comments user UUID
     * @param resultsPerPage - How many items to be fetched per request
     * @param callback - Get's called with parsed response object on success
     */
    public void getUserComments(
            UUID site,
            UUID user,
            int resultsPerPage,
            GetUserCommentsCallback callback){
        // There is no page or cursor argument, so this method can only return the first
        // resultsPerPage items.
        LiveCommentsRestClient
                .getInstance()
                .createService(LiveCommentsApiService.class)
                .userComments(site.toString().toUpperCase(), user.toString(), String.valueOf(resultsPerPage))
                .enqueue(new Callback<CommentsListResponse>() {
                    @Override
                    public void onResponse(Call<CommentsListResponse> call, Response<CommentsListResponse> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<CommentsListResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Fetch user profile
     * @param site - Site UUID
     * @param user - Comments user id
     * @param callback - Get's called with parsed response object on success
     */
    public void getCommentsProfile(
            UUID site,
            String user,
            CommentsProfileCallback callback){
        // The user is a plain String id here, not a UUID, and it is sent as given without
        // uppercasing.
        LiveCommentsRestClient
                .getInstance()
                .createService(LiveCommentsApiService.class)
                .commentsProfile(site.toString().toUpperCase(), user)
                .enqueue(new Callback<CommentsProfileResponse>() {
                    @Override
                    public void onResponse(Call<CommentsProfileResponse> call, Response<CommentsProfileResponse> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<CommentsProfileResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Get's comment by UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param comment - Specific comment UUID
     * @param callback - Get's called with parsed response object on success
     */
    public void getComment(
            UUID site,
            UUID container,
            UUID comment,
            GetCommentCallback callback){
        // All three ids go in the path. The site is uppercased and the container and comment keep
        // lowercase UUID form.
        LiveCommentsRestClient
                .getInstance()
                .createService(LiveCommentsApiService.class)
                .fetchComment(site.toString().toUpperCase(), container.toString(), comment.toString())
                .enqueue(new Callback<CommentResponse>() {
                    @Override
                    public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                        if (response.isSuccessful())
                            callback.onSuccess(response.body());
                        else
                            callback.onError(new NetworkError(response.message()));
                    }

                    @Override
                    public void onFailure(Call<CommentResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Create new comment in given container
     * @param site - Site UUID
     * @param container - Container UUID
     * @param metadata - Comment metadata object
     * @param text - Comment Text
     * @param callback - Get's called with parsed response object on success
     */
    public void createComment(
            UUID site,
            UUID container,
            VFArticleMetadata metadata,
            String text,
            CreateCommentCallback callback){
        // toString() is called on the thumbnail URL and the article URL, so both must be non-null
        // or a NullPointerException is thrown before anything is sent. Title and subtitle are
        // copied as they are.
        CreateCommentMetadata createCommentMetadata = new CreateCommentMetadata(
                metadata.getTitle(),
                metadata.getSubtitle(),
                metadata.getThumbnailUrl().toString(),
                metadata.getUrl().toString());
        CreateCommentRequest request = new CreateCommentRequest(text, createCommentMetadata);
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .createComment(site.toString().toUpperCase(), container.toString(), request)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Unlike most calls here, posting checks the status. A 4xx or 5xx reply
                        // goes to onError with its HTTP code; for example, a 403 becomes
                        // NetworkError("Failed to post comment", 403). onSuccess only ever sees
                        // 2xx bodies.
                        if (response.isSuccessful()){
                            callback.onSuccess(response.body());
                        }else {
                            callback.onError(
                                    new NetworkError("Failed to post comment", response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures carry no HTTP code, only the Throwable's message.
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Reply to a given comment
     * @param site - Site UUID
     * @param container - Container UUID
     * @param parentId - Parent comment UUID
     * @param metadata - Comment metadata object
     * @param text - Comment text
     * @param callback - Get's called with parsed response object on success
     */
    public void replyComment(
            UUID site,
            UUID container,
            UUID parentId,
            VFArticleMetadata metadata,
            String text,
            ReplyCommentCallback callback){
        // The same non-null rule for thumbnail URL and URL applies as in createComment.
        ReplyCommentMetadata createCommentMetadata = new ReplyCommentMetadata(
                metadata.getTitle(),
                metadata.getSubtitle(),
                metadata.getThumbnailUrl().toString(),
                metadata.getUrl().toString());
        // The request body repeats the container and parent ids that also appear in the path.
        ReplyCommentRequest request = new ReplyCommentRequest(
                text,
                createCommentMetadata,
                container.toString(),
                parentId.toString());
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .replyComment(site.toString().toUpperCase(), container.toString(), parentId.toString(), request)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()){
                            callback.onSuccess(response.body());
                        }else {
                            // A non-2xx reply goes to onError with the status code, so onSuccess
                            // only sees 2xx bodies, as in createComment.
                            callback.onError(new NetworkError("Failed to post comment reply", response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Updates existing comment
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param metadata - Comment metadata
     * @param text - Updated comment text
     * @param callback - Get's called on success
     */
    public void editComment(
            UUID site,
            UUID container,
            UUID commentId,
            VFArticleMetadata metadata,
            String text,
            EditCommentCallback callback){
        // An edit reuses the create request types, so it sends the same shape as a new comment:
        // text plus the full article metadata. The thumbnail URL and URL must be non-null here
        // too.
        CreateCommentMetadata createCommentMetadata = new CreateCommentMetadata(
                metadata.getTitle(),
                metadata.getSubtitle(),
                metadata.getThumbnailUrl().toString(),
                metadata.getUrl().toString());
        CreateCommentRequest request = new CreateCommentRequest(text, createCommentMetadata);
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .editComment(
                        site.toString().toUpperCase(),
                        container.toString(),
                        commentId.toString(),
                        request)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Any HTTP status, error statuses included, reaches onSuccess with a null
                        // body.
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Deletes comment by UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param comment - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void deleteComment(
            UUID site,
            UUID container,
            UUID comment,
            DeleteCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .deleteComment(site.toString().toUpperCase(), container.toString(), comment.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful())
                            callback.onSuccess(response.body());
                        else
                            callback.onError(new NetworkError(response.message()));                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Like comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void likeComment(
            UUID site,
            UUID container,
            UUID commentId,
            LikeCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .likeComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Like, unlike, dislike and undislike share the same path shape:
                        // uppercased site, then container and comment ids.
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Unlike comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void unlikeComment(
            UUID site,
            UUID container,
            UUID commentId,
            UnlikeCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .unlikeComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Dislike comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void dislikeComment(
            UUID site,
            UUID container,
            UUID commentId,
            DislikeCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .dislikeComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Remove dislike on comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void undislikeComment(
            UUID site,
            UUID container,
            UUID commentId,
            UndislikeCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .undislikeComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Unflag comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void unflagComment(
            UUID site,
            UUID container,
            UUID commentId,
            UnflagCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .unflagComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Flag (report) comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param optionId - Reason for reporting
     * @param callback - Get's called on success
     */
    public void flagComment(
            UUID site,
            UUID container,
            UUID commentId,
            String optionId,
            FlagCommentCallback callback){
        // optionId is wrapped in a FlagCommentRequest body. Unflag, by contrast, sends no body at
        // all.
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .flagComment(
                        site.toString().toUpperCase(),
                        container.toString(),
                        commentId.toString(),new FlagCommentRequest(optionId))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Enable comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void enableComment(
            UUID site,
            UUID container,
            UUID commentId,
            EnableCommentCallback callback){
        // This call passes site.toString() uppercased, so the site goes in uppercase UUID
        // form.
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .enableComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Disable comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void disableComment(
            UUID site,
            UUID container,
            UUID commentId,
            DisableCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .disableComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Mark comment with given UUID as a Spam
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void spamComment(
            UUID site,
            UUID container,
            UUID commentId,
            SpamCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .spamComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Remove spam mark from comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void unspamComment(
            UUID site,
            UUID container,
            UUID commentId,
            UnspamCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .unspamComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Pin comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void pinComment(
            UUID site,
            UUID container,
            UUID commentId,
            PinCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .pinComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Un Pin, Remove comment with given UUID from pinned
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void unpinComment(
            UUID site,
            UUID container,
            UUID commentId,
            UnpinCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .unpinComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Editor Pick comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void editorPickComment(
            UUID site,
            UUID container,
            UUID commentId,
            EditorPickCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .editorPickComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Remove editor picked comment with given UUID
     * @param site - Site UUID
     * @param container - Container UUID
     * @param commentId - Specific comment UUID
     * @param callback - Get's called on success
     */
    public void removeEditorPickComment(
            UUID site,
            UUID container,
            UUID commentId,
            RemoveEditorPickCommentCallback callback){
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .removeEditorPickComment(site.toString().toUpperCase(), container.toString(), commentId.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Updates comment container settings: read-only state, expiration time and disabled state
     * @param site - Site UUID
     * @param container - Container UUID
     * @param readOnly - Allow or Block new comments
     * @param expiresAt - When comments will be closed for new ones
     * @param disabled - Entire thread comments status
     * @param callback - Get's called on success
     */
    public void updateCommentContainerSettings(
            UUID site,
            UUID container,
            boolean readOnly,
            Long expiresAt,
            boolean disabled,
            UpdateCommentContainerSettingsCallback callback){
        // expiresAt is a boxed Long, so null may be passed, and it goes into the request
        // unchanged. readOnly and disabled are always sent, so every call sets all three settings
        // together.
        LiveCommentsRestClient.getInstance()
                .createService(LiveCommentsApiService.class)
                .updateCommentContainerSettings(
                        site.toString().toUpperCase(),
                        container.toString(),
                        new UpdateCommentContainerSettingsRequest(readOnly, expiresAt, disabled))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        callback.onSuccess(response.body());                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));                    }
                });
    }

    /**
     * Used to get signature for given container
     * @param site - Site UUID
     * @param container - Container UUID
     * @param callback - Get's called with parsed response object on success
     */
    public void containerSignature(
            UUID site,
            UUID container,
            CommentContainerSignatureCallback callback){
        // The signature response is handed over as parsed. It is null when the reply had no
        // parsable body.
        LiveCommentsRestClient
                .getInstance()
                .createService(LiveCommentsApiService.class)
                .signature(site.toString().toUpperCase(), container.toString())
                .enqueue(new Callback<CommentContainerSignatureResponse>() {
                    @Override
                    public void onResponse(Call<CommentContainerSignatureResponse> call, Response<CommentContainerSignatureResponse> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<CommentContainerSignatureResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Get comments count
     * @param site - Site UUID
     * @param threadID - Thread id
     * @param callback - Get's called with the visible comments count on success (0 if there is no body)
     */
    public void getCommentCount(
            UUID site,
            String threadID,
            CommentCountCallback callback){
        // This is the same lookup by thread id as the second step of getCommentContainer(UUID,
        // String), but without the create step in front of it.
        LiveCommentsRestClient
                .getInstance()
                .createService(LiveCommentsApiService.class)
                .commentContainerById(site.toString().toUpperCase(), threadID)
                .enqueue(new Callback<CommentContainerByIdResponse>() {
                    @Override
                    public void onResponse(Call<CommentContainerByIdResponse> call, Response<CommentContainerByIdResponse> response) {
                        // A missing body yields 0; otherwise total_visible_content is converted
                        // with intValue(). The body is read twice, and both reads return the same
                        // object.
                        callback.onSuccess(response.body() == null ? 0 :
                                response.body().total_visible_content.intValue());
                    }

                    @Override
                    public void onFailure(Call<CommentContainerByIdResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Get comments count by threadID, using the site UUID from DorvoLia
     * @param threadID - Thread id
     * @param callback - Get's called with the visible comments count on success (0 if there is no body)
     */
    public void getCommentCount(
            String threadID,
            CommentCountCallback callback){
        LiveCommentsRestClient
                .getInstance()
                .createService(LiveCommentsApiService.class)
                .commentContainerById(DorvoLia.siteUUID.toUpperCase(), threadID)
                .enqueue(new Callback<CommentContainerByIdResponse>() {
                    @Override
                    public void onResponse(Call<CommentContainerByIdResponse> call, Response<CommentContainerByIdResponse> response) {
                        // Same rule as the overload above: no body means 0.
                        callback.onSuccess(response.body() == null ? 0 :
                                response.body().total_visible_content.intValue());
                    }

                    @Override
                    public void onFailure(Call<CommentContainerByIdResponse> call, Throwable t) {
                        callback.onError(new NetworkError(t.getLocalizedMessage()));
                    }
                });
    }

    // MARK: - Private Declarations
    private String getTrendingSortType(VFTrendingSortType type){
        // Both null and every value other than comments give the empty string. Only comments maps
        // to a sort key.
        if (type == null){
            return "";
        }
        switch (type){
            case comments:
                return "total_visible_contents";
            default:
                break;
        }
        return "";
    }

    private String getSortType(VFSortType type){
        // A null type throws NullPointerException here, because a switch on an enum calls
        // ordinal(). Constants without a case give the empty string. For example, mostReplies
        // becomes "num_replies_desc".
        switch (type){
            case newest:
                return "newest";
            case oldest:
                return "oldest";
            case mostLiked:
                return "num_likes_desc";
            case mostReplies:
                return "num_replies_desc";
            default:
                break;
        }
        return "";
    }
}
