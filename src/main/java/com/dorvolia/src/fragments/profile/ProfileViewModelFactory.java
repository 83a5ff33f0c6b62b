/*
 * Builds a ProfileViewModel for one user, presentation type, login interface and settings, all
 * captured at construction. The base class prepares a SavedStateHandle from the owner and
 * defaultArgs, and create hands it to the view model together with the stored fields.
 */
package com.dorvolia.src.fragments.profile;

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
import com.dorvolia.src.model.local.VFProfilePresentationType;
import com.dorvolia.src.model.local.VFSettings;

import java.util.UUID;

public class ProfileViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {
    
    private Application application;
    private UUID userUUID;
    private VFProfilePresentationType presentationType;
    private VFLoginInterface loginInterface;
    private VFSettings settings;

    public ProfileViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs, Application application, UUID userUUID, VFProfilePresentationType presentationType, VFLoginInterface loginInterface, VFSettings settings) {
        // The base class uses the owner and defaultArgs to restore the state that reaches the
        // handle given to create.
        super(owner, defaultArgs);
        
        this.application = application;
        this.userUUID = userUUID;
        this.presentationType = presentationType;
        this.loginInterface = loginInterface;
        this.settings = settings;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // Ignores key and modelClass, so every request gets a ProfileViewModel through an
        // unchecked cast to T.
        return (T) new ProfileViewModel(application, handle, this.userUUID, this.presentationType, this.loginInterface, this.settings);
    }
}
