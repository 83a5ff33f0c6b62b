/*
 * Builds the single chat view model from the fragment's values together with the SavedStateHandle
 * supplied by the saved-state registry. The fragment creates this factory in onCreate and passes
 * it to ViewModelProvider, which calls create only when no view model is stored yet.
 */
package com.dorvolia.src.fragments.singleChat;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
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

@SuppressWarnings("unchecked")
public class SingleChatViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {

    private Application application;

    private ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings;
    private ChatContent chatContent;
    private String containerId;
    private VFArticleMetadata articleMetadata;
    private VFLoginInterface loginInterface;
    private VFSettings settings;

    public SingleChatViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Application app, ChatContent chatContent,
                                      ChatContainerByIdResponse.ChatContainerSettings chatContainerSettings, String containerId,
                                      VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings) {
        super(owner, defaultArgs);

        this.application = app;
        this.chatContent = chatContent;
        this.containerId = containerId;
        this.articleMetadata = articleMetadata;
        this.chatContainerSettings = chatContainerSettings;
        this.loginInterface = loginInterface;
        this.settings = settings;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // The key and requested class are ignored, and a SingleChatViewModel is always returned.
        // The unchecked cast to T is what the class-level SuppressWarnings covers.
        return (T) new SingleChatViewModel(application, handle, chatContent, chatContainerSettings, containerId, articleMetadata, loginInterface, settings);
    }
}
