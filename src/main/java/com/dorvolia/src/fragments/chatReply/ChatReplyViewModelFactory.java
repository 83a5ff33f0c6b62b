/*
 * Builds ChatReplyViewModel instances for a ViewModelProvider, since that model takes constructor
 * arguments the provider cannot supply by itself. The values are captured once when the factory is
 * built and passed unchanged to each model it creates. Because it extends
 * AbstractSavedStateViewModelFactory, the provider hands create a SavedStateHandle tied to the
 * owner's saved state registry, and that handle is passed into the model along with the captured
 * values.
 */
package com.dorvolia.src.fragments.chatReply;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.ChatContent;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.livechat.chatContainerById.ChatContainerByIdResponse;

public class ChatReplyViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private ChatContent chatContent;
    private VFArticleMetadata articleMetadata;
    private ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings;
    private VFLoginInterface loginInterface;
    private String containerId;
    public VFSettings settings;


    public ChatReplyViewModelFactory(@NonNull SavedStateRegistryOwner owner,
                                     @Nullable Bundle defaultArgs, Application application, ChatContent chatContent,
                                     ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings,
                                     String containerId, VFArticleMetadata metadata, VFLoginInterface loginInterface, VFSettings settings) {
        super(owner, defaultArgs);
        this.application = application;
        this.articleMetadata = metadata;
        this.chatContent = chatContent;
        this.chatContainerSettings = chatContainerSettings;
        this.loginInterface = loginInterface;
        this.containerId = containerId;
        this.settings = settings;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // The cast is unchecked and the requested class and key are not looked at, so this factory
        // should only be asked for ChatReplyViewModel; the provider reuses an existing instance
        // for the same key, so create runs only when no model exists yet.
        return (T) new ChatReplyViewModel(application, handle, chatContent, chatContainerSettings, containerId, articleMetadata, loginInterface, settings);
    }

}
