/*
 * Builds a ReportViewModel from the section, container and content ids and the settings given to
 * the constructor. It also passes the SavedStateHandle that the saved-state base class supplies
 * for the owner.
 */
package com.dorvolia.src.fragments.report;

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

public class ReportViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private UUID sectionUUID;
    private UUID commentContainerUUID;
    private UUID contentUUID;
    private VFSettings settings;

    public ReportViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs, @NonNull Application application, UUID sectionUUID, UUID commentContainerUUID, UUID contentUUID, VFSettings settings) {
        super(owner, defaultArgs);
        this.application = application;
        this.sectionUUID = sectionUUID;
        this.commentContainerUUID = commentContainerUUID;
        this.contentUUID = contentUUID;
        this.settings = settings;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // The key and the requested class are ignored, and every call builds a ReportViewModel, so
        // this factory serves only that class; the cast to T is unchecked.
        return (T) new ReportViewModel(application, handle, sectionUUID, commentContainerUUID, contentUUID, settings);
    }
}
