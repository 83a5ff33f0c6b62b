/*
 * Backs the screen for writing a comment, reply or edit in one comment container. The constructor
 * resolves its inputs from saved state, writes them back, starts loading the container and
 * registers for auth-change broadcasts. When the container load succeeds it sets
 * contentContainerUUID and containerSettings, then loads the comment being replied to or edited,
 * or reports article metadata straight away, each through newCommentInterface. Submitting,
 * validation and typing analytics all need contentContainerUUID, so until that load succeeds they
 * return early or report the comment as invalid. Drafts are saved and restored per containerId
 * through the persistence service.
 */
package com.dorvolia.src.fragments.newcomment;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.interfaces.AuthStateInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.CommentContent;
import com.dorvolia.src.model.local.VFActionData;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFColors;
import com.dorvolia.src.model.local.VFNewCommentAction;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.comments.commentContainerById.CommentContainerByIdResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.services.analytics.AnalyticsService;
import com.dorvolia.src.services.auth.AuthService;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.liveComments.LiveCommentsService;
import com.dorvolia.src.services.logging.LoggingService;
import com.dorvolia.src.services.persistence.PersistenceService;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.services.users.UsersService;

import java.util.UUID;

import okhttp3.ResponseBody;

public class NewCommentViewModel extends AndroidViewModel {
    private AnalyticsService analyticsService = DorvoLia.analyticsService;
    private AuthService authService = DorvoLia.authService;
    private LiveCommentsService commentService = DorvoLia.liveCommentsService;
    private PersistenceService persistenceService = DorvoLia.persistenceService;
    private UsersService usersService = DorvoLia.usersService;

    private LoggingService loggingService = DorvoLia.loggingService;

    //Logging helper
    long lastLoggedTyping = 0L;

    //Container / Comment Data
    private UUID contentContainerUUID;
    private UUID sectionUUID;
    /**
     * A new random value for each view model instance, sent with every typing analytics event.
     */
    private UUID eventSessionUUID = UUID.randomUUID();
    private String containerId;
    private CommentContainerByIdResponse.CommentContainerSettings containerSettings;

    private SavedStateHandle savedState;

    //Passed Parameters
    private VFArticleMetadata articleMetadata;
    VFLoginInterface loginInterface;
    /**
     * onReceive calls this without a null check, so it must be set before a USER_AUTH_CHANGE
     * broadcast arrives.
     */
    public AuthStateInterface authStateInterface;
    public String originalComment;

    /**
     * The container and comment callbacks call this without a null check, so it must be set before
     * those loads complete.
     */
    public NewCommentInterface newCommentInterface;

    VFSettings settings;
    VFNewCommentAction newCommentActionType;

    VFActionsInterface actionCallbacks;
    VFCustomUIInterface customUIInterface;

    /**
     * Passes each USER_AUTH_CHANGE local broadcast on to authStateInterface; setupSubscriptions
     * registers it and onCleared unregisters it.
     */
    private BroadcastReceiver authStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            authStateInterface.authStateChanged();
        }
    };

    public SessionManager sessionManager = SessionManager.getInstance();

    public NewCommentViewModel(@NonNull Application application, SavedStateHandle savedState, VFNewCommentAction newCommentActionType, String containerId, VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings, UUID sectionUUID) {
        super(application);

        this.savedState = savedState;

        this.articleMetadata = articleMetadata;
        this.containerId = containerId;
        this.newCommentActionType = newCommentActionType;
        this.loginInterface = loginInterface;

        // With no section given, the site UUID from DorvoLia.siteUUID is parsed and used.
        if(sectionUUID == null) {
            this.sectionUUID = UUID.fromString(DorvoLia.siteUUID);
        } else {
            this.sectionUUID = sectionUUID;
        }

        this.settings = settings;

        // The constructor values are assigned first, so saved values override them when the model
        // is rebuilt with existing state; writing back right after ensures the next restore finds
        // every key.
        fetchFromSavedState();
        persistToSavedState();

        // Runs after the saved state is applied, so the load uses the restored sectionUUID and
        // containerId.
        fetchContainerData();

        setupSubscriptions();
    }

    /**
     * Each constant's name, via toString, is the key for one value in the SavedStateHandle.
     */
    private enum SavedInstanceKeys {
        articleMetadata,
        containerId,
        newCommentActionType,
        sectionUUID,
        settings,
    }

    private void fetchFromSavedState() {
        if (savedState.contains(SavedInstanceKeys.containerId.toString())) {
            this.containerId = savedState.get(SavedInstanceKeys.containerId.toString());
        }

        if(savedState.contains(SavedInstanceKeys.sectionUUID.toString())) {
            this.sectionUUID = savedState.get(SavedInstanceKeys.sectionUUID.toString());
        }

        if (savedState.contains(SavedInstanceKeys.articleMetadata.toString())) {
            this.articleMetadata = savedState.get(SavedInstanceKeys.articleMetadata.toString());
        }

        if (savedState.contains(SavedInstanceKeys.settings.toString())) {
            // Only the colours are saved, so a restore builds a new VFSettings from those colours
            // alone.
            this.settings = new VFSettings((VFColors) savedState.get(SavedInstanceKeys.settings.toString()));
        }

        if (savedState.contains(SavedInstanceKeys.newCommentActionType.toString())) {
            this.newCommentActionType = savedState.get(SavedInstanceKeys.newCommentActionType.toString());
        }
    }

    private void persistToSavedState() {
        savedState.set(SavedInstanceKeys.containerId.toString(), this.containerId);
        savedState.set(SavedInstanceKeys.sectionUUID.toString(), this.sectionUUID);
        savedState.set(SavedInstanceKeys.articleMetadata.toString(), this.articleMetadata);
        savedState.set(SavedInstanceKeys.newCommentActionType.toString(), this.newCommentActionType);
        // settings must be non-null here, because its colors field is read without a check.
        savedState.set(SavedInstanceKeys.settings.toString(), this.settings.colors);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LocalBroadcastManager.getInstance(DorvoLia.context).unregisterReceiver(authStateReceiver);
    }

    private void setupSubscriptions() {
        LocalBroadcastManager.getInstance(DorvoLia.context).registerReceiver(authStateReceiver, new IntentFilter("USER_AUTH_CHANGE"));
    }

    private void fetchContainerData() {
        this.commentService.getCommentContainer(this.sectionUUID, this.containerId, new LiveCommentsService.CommentContainerCallback() {
            @Override
            public void onSuccess(CommentContainerByIdResponse container) {
                // A null container, like onError, leaves contentContainerUUID null, which keeps
                // submitComment and isCommentValid blocked.
                if(container == null) {
                    return;
                }

                contentContainerUUID = UUID.fromString(container.contentContainerUUID);
                containerSettings = container.settings;

                // Reply and edit both load the comment whose UUID is in
                // newCommentActionType.content; create has no comment to load and reports the
                // article metadata directly.
                switch (newCommentActionType.type){
                    case reply:
                        getComment(newCommentActionType.content, false);
                        break;
                    case edit:
                        getComment(newCommentActionType.content, false);
                        break;
                    case create:

                        newCommentInterface.commentMetadataLoaded(articleMetadata);
                        break;
                }
            }

            @Override
            public void onError(NetworkError networkError) {

            }
        });
    }

    public String getPrompt() {
        // Replies get the addReply prompt; create and edit both get postPrompt.
        if(newCommentActionType.type.equals(VFNewCommentAction.VFNewCommentActionType.reply)) {
            return TranslationsService.getInstance().getLocalizedString(StringKey.addReply);
        } else {
            return TranslationsService.getInstance().getLocalizedString(StringKey.postPrompt);
        }
    }

    /**
     * Needs contentContainerUUID, so it is only called after the container load. The reply branch
     * is checked first, so when an edit loads its parent again with fetchingParentComment true,
     * the call lands in the second branch.
     */
    void getComment(UUID commentUUID, boolean fetchingParentComment) {
        this.commentService.getComment(this.sectionUUID, this.contentContainerUUID, commentUUID, new LiveCommentsService.GetCommentCallback() {
            @Override
            public void onSuccess(CommentResponse comment) {
                if(comment != null) {
                    if(newCommentActionType.type == VFNewCommentAction.VFNewCommentActionType.reply) {

                        // Loads the author of the comment being replied to, then reports the
                        // comment with that user.
                        usersService.getUserInfo(UUID.fromString(comment.actorUUID), new UsersService.UserInfoCallback() {
                            @Override
                            public void onSuccess(UserResponse user) {
                                CommentContent comment_ = new CommentContent(
                                        comment,
                                        user,
                                        false
                                );
                                //reply with parent comment
                                newCommentInterface.commentReplyLoaded(comment_);
                            }

                            @Override
                            public void onError(NetworkError networkError) {

                            }
                        });

                    } else if(fetchingParentComment) {
                        //a parent comment is being fetched after the user's comment
                        usersService.getUserInfo(UUID.fromString(comment.actorUUID), new UsersService.UserInfoCallback() {
                            @Override
                            public void onSuccess(UserResponse user) {
                                CommentContent comment_ = new CommentContent(
                                        comment,
                                        user,
                                        false
                                );
                                //reply with parent comment
                                newCommentInterface.commentReplyLoaded(comment_);
                            }

                            @Override
                            public void onError(NetworkError networkError) {

                            }
                        });
                    } else if(newCommentActionType.type == VFNewCommentAction.VFNewCommentActionType.edit) {
                        //editing a comment

                        originalComment = comment.content;

                        // A comment whose thread UUID is the container's own UUID is top level;
                        // any other thread UUID names the parent comment, which is loaded next.
                        if(comment.threadUUID.toString().equals(contentContainerUUID.toString())) {
                            //top level comment
                            newCommentInterface.commentMetadataLoaded(articleMetadata);
                        } else {
                            //comment is a reply, fetch its parent
                            getComment(UUID.fromString(comment.threadUUID), true);

                        }

                        // Reported in both cases, and before the asynchronous parent load
                        // finishes.
                        newCommentInterface.originalCommentLoaded(comment.content);
                    }
                }
            }

            @Override
            public void onError(NetworkError networkError) {

            }
        });
    }


    void submitComment(String comment, SubmitCommentInterface interfaceCallback) {
        // Returns without calling interfaceCallback, so the caller gets neither success nor error
        // before the container has loaded.
        if(contentContainerUUID == null) return;

        switch(newCommentActionType.type) {
            case reply:
                // Replies use the UUID in newCommentActionType.content as the parent, and on
                // success a replyPosted action goes to the host if one is registered.
                this.commentService.replyComment(sectionUUID,  this.contentContainerUUID, newCommentActionType.content, this.articleMetadata, comment, new LiveCommentsService.ReplyCommentCallback() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (actionCallbacks != null) {
                            VFActionData data = new VFActionData();
                            actionCallbacks.onNewAction(VFActionType.replyPosted, data);
                        }
                        interfaceCallback.onSuccess();
                    }

                    @Override
                    public void onError(NetworkError networkError) {
                        interfaceCallback.onError();
                    }
                });

                break;
            case edit:
                // Edits send the same content UUID as the comment to replace; no host action is
                // reported.
                this.commentService.editComment(sectionUUID, this.contentContainerUUID, newCommentActionType.content, this.articleMetadata, comment, new LiveCommentsService.EditCommentCallback() {
                    @Override
                    public void onSuccess(Void unused) {
                        interfaceCallback.onSuccess();
                    }

                    @Override
                    public void onError(NetworkError networkError) {
                        interfaceCallback.onError();
                    }
                });
                break;
            case create:
                // New comments report commentPosted to the host on success.
                this.commentService.createComment(sectionUUID, this.contentContainerUUID, this.articleMetadata, comment, new LiveCommentsService.CreateCommentCallback() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (actionCallbacks != null) {
                            VFActionData data = new VFActionData();
                            actionCallbacks.onNewAction(VFActionType.commentPosted, data);
                        }
                        interfaceCallback.onSuccess();
                    }

                    @Override
                    public void onError(NetworkError networkError) {
                        interfaceCallback.onError();
                    }
                });
                break;
        }
    }

    //Fetch resumed typing if it's not an edit
    public String getResumeTyping() {
        // Edits always start from an empty string, so a saved draft is never offered in place of
        // the comment being edited.
        if(newCommentActionType.type == VFNewCommentAction.VFNewCommentActionType.edit) {
            return "";
        }

        // Drafts are keyed by containerId; a missing draft comes back as an empty string.
        if(this.persistenceService.getUnfinishedContent(this.containerId) != null) {
            return this.persistenceService.getUnfinishedContent(this.containerId);
        } else {
            return "";
        }
    }

    //Check if locked/expired
    boolean isContainerHidden() {
        // Both checks return false until the container settings have loaded.
        if(containerSettings != null) {
            return containerSettings.isHidden;
        }

        return false;
    }

    boolean isConversationExpired() {
        if(containerSettings != null) {
            return containerSettings.isExpired();
        }

        return false;
    }

    int getRemainingCharacters(String text) {
        int maxLength = 0;
        if(containerSettings != null) {
            maxLength = containerSettings.maximum_content_length;
        } else {
            // 1000 is the limit until container settings arrive. Example: with that limit, "
            // hello  " trims to 5 characters, leaving 995; a result below zero means the text is
            // too long.
            maxLength = 1000;
        }

        return maxLength - text.trim().length();
    }

    /**
     * The checks run in order: over the limit, container not loaded, hidden, expired, then blank.
     * Example: "   " has 1000 left under the default limit but fails the final check because it
     * trims to length zero.
     */
    boolean isCommentValid(String text) {
        int remainingCharacters = getRemainingCharacters(text.trim());
        if(remainingCharacters < 0) {
            return false;
        }

        if(contentContainerUUID == null) {
            return false;
        }

        if(isContainerHidden()) {
            return false;
        }

        if(isConversationExpired()) {
            return false;
        }

        if(text.trim().length() == 0) {
            return false;
        }

        return true;
    }

    public void logResumeTyping(String text) {
        // Saves the draft under containerId, where getResumeTyping reads it back.
        persistenceService.logUnfinishedContent(text, this.containerId);
    }

    public void logTyping() {
        if(lastLoggedTyping != 0) {
            // Skips any call within 5000 ms of the last event. Example: logged at 10000, a call at
            // 13000 is skipped because 10000 > 8000; a call at 15001 logs because 10000 > 10001 is
            // false.
            if(lastLoggedTyping > System.currentTimeMillis() - 5000) {
                return;
            }
        }

        // The timestamp only moves when an event is actually sent, so calls before the container
        // loads do not start the 5000 ms window.
        if(contentContainerUUID != null) {
            lastLoggedTyping = System.currentTimeMillis();

            analyticsService.logTyping(eventSessionUUID, sectionUUID, contentContainerUUID);
        }
    }

    /**
     * Reports the result of submitComment to its caller.
     */
    interface SubmitCommentInterface {
        void onSuccess();
        void onError();
    }

    /**
     * Load results: commentMetadataLoaded for create and for editing a top-level comment,
     * commentReplyLoaded for the comment being replied to or an edited reply's parent, and
     * originalCommentLoaded for the text being edited.
     */
    interface NewCommentInterface {
        void originalCommentLoaded(String originalComment);
        void commentReplyLoaded(CommentContent comment);
        void commentMetadataLoaded(VFArticleMetadata schemaOrgData);
    }
}
