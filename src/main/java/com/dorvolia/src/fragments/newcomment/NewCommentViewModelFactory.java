/*
 * Creates NewCommentViewModel instances for a saved-state ViewModelProvider. The constructor
 * stores the action, container, section, article, login and settings values. Each create call
 * passes them, with the framework's SavedStateHandle, to a new NewCommentViewModel, where saved
 * values may override them.
 */
package com.dorvolia.src.fragments.newcomment;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFNewCommentAction;
import com.dorvolia.src.model.local.VFSettings;

import java.util.UUID;

public class NewCommentViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private VFNewCommentAction newCommentActionType;
    private String containerId;
    private UUID sectionUUID;
    private VFArticleMetadata articleMetadata;
    private VFLoginInterface loginInterface;
    private VFSettings settings;

    public NewCommentViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Application application, VFNewCommentAction newCommentActionType , String containerId, UUID sectionUUID, VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings) {
        super(owner, defaultArgs);

        this.application = application;
        this.newCommentActionType = newCommentActionType;
        this.containerId = containerId;
        this.sectionUUID = sectionUUID;
        this.articleMetadata = articleMetadata;
        this.loginInterface = loginInterface;
        this.settings = settings;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // Ignores the key and the requested class, so the cast is unchecked. The view model takes
        // sectionUUID as its last argument, unlike this factory's constructor, and a null
        // sectionUUID falls back to the site UUID there.
        return (T) new NewCommentViewModel(this.application, handle, this.newCommentActionType, this.containerId, this.articleMetadata, loginInterface, settings, this.sectionUUID);
    }
}
