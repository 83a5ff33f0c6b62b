/*
 * Builds CommentContainerSettingsViewModel instances for a ViewModelProvider from the section
 * UUID, container id and settings captured when the factory is made. The SavedStateHandle the
 * provider supplies is not passed on; the model is built from the captured values only.
 */
package com.dorvolia.src.fragments.commentContainerSettings;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import com.dorvolia.src.model.local.VFSettings;

import java.util.UUID;

public class CommentContainerSettingsViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private UUID sectionUUID;
    private String containerId;

    private VFSettings settings;

    public CommentContainerSettingsViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs, Application application, UUID sectionUUID, String containerId, VFSettings settings) {
        super(owner, defaultArgs);
        this.application = application;
        this.sectionUUID = sectionUUID;
        this.containerId = containerId;
        this.settings = settings;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // Constructing the model starts its network fetch, so each call here issues one request;
        // the provider reuses the instance it already holds for a key, so this runs only when none
        // exists yet.
        return (T) new CommentContainerSettingsViewModel(application, containerId, sectionUUID, settings);
    }
}
