/*
 * Builds PollViewModel with arguments captured when the factory is created, while
 * AbstractSavedStateViewModelFactory supplies the SavedStateHandle tied to the fragment's saved
 * state. ViewModelProvider calls create only when no model exists for its owner, so these
 * arguments matter only on that first request.
 */
package com.dorvolia.src.fragments.polls;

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
import com.dorvolia.src.model.local.VFSettings;

import java.util.UUID;

public class PollViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private UUID contentContainerUUID;
    public VFLoginInterface loginInterface;
    public VFSettings settings;

    public PollViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs, @NonNull Application application, UUID contentContainerUUID, VFLoginInterface loginInterface, VFSettings settings) {
        super(owner, defaultArgs);
        this.application = application;
        this.contentContainerUUID = contentContainerUUID;
        this.loginInterface = loginInterface;
        this.settings = settings;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // The key and the requested class are ignored, so every request yields a PollViewModel and
        // the unchecked cast holds only when PollViewModel is what was asked for.
        return (T) new PollViewModel(application, handle, contentContainerUUID, loginInterface, settings);
    }
}
