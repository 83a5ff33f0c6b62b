/*
 * Builds LiveBlogViewModel instances for a ViewModelProvider from the container id, article
 * metadata, login callback and settings captured when the factory is made. As an
 * AbstractSavedStateViewModelFactory it receives a SavedStateHandle from the provider and passes
 * it into each model together with those values.
 */
package com.dorvolia.src.fragments.liveblog;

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
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFSettings;

public class LiveBlogViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private String containerId;

    private VFArticleMetadata articleMetadata;
    private VFLoginInterface loginInterface;
    private VFSettings settings;


    public LiveBlogViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs, Application application, String containerId, VFArticleMetadata articleMetadata, VFLoginInterface loginInterface, VFSettings settings) {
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
        // A new model opens its web socket, registers with analytics and starts fetching on
        // construction; the provider reuses the instance it holds for a key, so this runs only
        // when none exists yet.
        return (T) new LiveBlogViewModel(application, handle, containerId, articleMetadata, loginInterface, settings);
    }
}
