/*
 * Creates LiveChatViewModel instances for a saved-state ViewModelProvider. The constructor stores
 * the container, article, login and settings values. Each create call passes them, with the
 * SavedStateHandle the framework supplies, to a new LiveChatViewModel.
 */
package com.dorvolia.src.fragments.livechat;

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
import com.dorvolia.src.model.local.VFSettings;

public class LiveChatViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {
    private Application application;
    private String containerId;
    private VFArticleMetadata articleMetadata;
    private VFLoginInterface loginInterface;
    private VFSettings settings;

    public LiveChatViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Application application, String containerId, VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings) {
        super(owner, defaultArgs);
        this.application = application;
        this.containerId = containerId;
        this.articleMetadata = articleMetadata;
        this.loginInterface = loginInterface;
        this.settings = settings;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {

        // Ignores the key and the requested class and always builds a LiveChatViewModel, so the
        // cast is unchecked.
        return (T) new LiveChatViewModel(application, handle, containerId, articleMetadata,loginInterface, settings);
    }
}
