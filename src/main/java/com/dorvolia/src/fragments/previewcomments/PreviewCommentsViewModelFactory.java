/*
 * Builds a PreviewCommentsViewModel from values fixed when the factory is constructed. The
 * constructor stores each argument in a field. The ViewModelProvider calls create only when no
 * instance exists yet for the key, and create forwards those fields along with the
 * SavedStateHandle. The base class builds that handle from the owner's saved state, seeded with
 * defaultArgs.
 */
package com.dorvolia.src.fragments.previewcomments;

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
import com.dorvolia.src.model.local.VFSortType;

import java.util.UUID;

public class PreviewCommentsViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {
    
    private Application application;
    private String containerId;
    /**
     * These fields are public, so they can be reassigned after construction; create reads whatever
     * values they hold at the moment it runs.
     */
    public VFLoginInterface loginInterface;
    public VFSettings settings;
    private VFArticleMetadata articleMetadata;
    public int paginationSize;
    public VFSortType sortType;
    private int replySize;
    private int featuredTabThreshold;

    private UUID sectionUUID;

    public PreviewCommentsViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs, Application application, String containerId, VFArticleMetadata metadata, VFLoginInterface loginInterface, VFSettings settings, int size, VFSortType sortType, int replySize, int featuredTabThreshold, UUID sectionUUID) {
        super(owner, defaultArgs);
        
        this.application = application;
        this.containerId = containerId;
        this.sectionUUID = sectionUUID;
        this.articleMetadata = metadata;
        this.loginInterface = loginInterface;
        this.settings = settings;
        // The size argument becomes the page size passed to the view model.
        this.paginationSize = size;
        this.sortType = sortType;
        this.replySize = replySize;
        this.featuredTabThreshold = featuredTabThreshold;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // Neither key nor modelClass is consulted, so any request yields a
        // PreviewCommentsViewModel through an unchecked cast to T.
        return (T) new PreviewCommentsViewModel(application, handle, containerId, articleMetadata, loginInterface, settings, paginationSize, sortType, replySize, featuredTabThreshold, sectionUUID);
    }
}
