/*
 * Builds a TrendingViewModel from the section, container id, title, limit, day and window counts,
 * sort type and settings passed to the constructor. It also passes the SavedStateHandle that the
 * saved-state base class supplies for the owner.
 */
package com.dorvolia.src.fragments.trending;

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
import com.dorvolia.src.model.local.VFTrendingSortType;

import java.util.UUID;

public class TrendingViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private UUID sectionUUID;
    private String containerId;
    private String title;
    private int limit;
    /**
     * days and trendWindow are boxed, so unlike limit they can be null; they are passed on
     * unchanged.
     */
    private Integer days;
    private Integer trendWindow;
    private VFTrendingSortType sortedBy;
    private VFSettings settings;

    public TrendingViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs, @NonNull Application application, UUID sectionUUID, String containerId, String title, int limit, Integer days, Integer trendWindow, VFTrendingSortType sortedBy, VFSettings settings) {
        super(owner, defaultArgs);
        this.application = application;
        this.sectionUUID = sectionUUID;
        this.containerId = containerId;
        this.title = title;
        this.limit = limit;
        this.days = days;
        this.trendWindow = trendWindow;
        this.sortedBy = sortedBy;
        this.settings = settings;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // Ignores the key and the requested class and always builds a TrendingViewModel from the
        // stored values, so it serves only that class; the cast to T is unchecked.
        return (T) new TrendingViewModel(application, handle, sectionUUID, containerId, title, limit, days, trendWindow, sortedBy, settings);
    }
}
