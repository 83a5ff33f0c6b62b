/*
 * Builds the ViewChatReplyViewModel from the values that ViewChatReplyFragment collected in
 * newInstance. AbstractSavedStateViewModelFactory supplies a SavedStateHandle bound to the owner's
 * saved-state registry, and create passes it on together with the stored application, chat, login
 * interface and settings.
 */
package com.dorvolia.src.fragments.viewChatReply;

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
import com.dorvolia.src.model.local.VFSettings;

public class ViewChatReplyViewModelFactory extends AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {

    private Application application;

    private ChatContent originalChatContent;
    private VFLoginInterface loginInterface;
    private VFSettings settings;


    public ViewChatReplyViewModelFactory(
            @NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
            Application application,
            ChatContent originalChatContent,
            VFLoginInterface loginInterface,
            VFSettings settings
    ) {
        // defaultArgs seeds the SavedStateHandle; the fragment passes null here.
        super(owner, defaultArgs);

        this.application = application;
        this.originalChatContent = originalChatContent;
        this.loginInterface = loginInterface;
        this.settings = settings;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // A ViewChatReplyViewModel is built whatever modelClass asks for, then cast to T. The
        // provider calls this only when it holds no view model under that key.
        return (T) new ViewChatReplyViewModel(application, handle, originalChatContent, loginInterface, settings);
    }
}
