/*
 * Keeps the chat, settings and login interface of the reply sheet in a ViewModel, so a fragment
 * recreated after a configuration change gets the same objects back. Every value arrives through
 * the constructor from ViewChatReplyViewModelFactory, and ViewChatReplyFragment reads the public
 * fields directly.
 */
package com.dorvolia.src.fragments.viewChatReply;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.ChatContent;
import com.dorvolia.src.model.local.VFSettings;

public class ViewChatReplyViewModel extends AndroidViewModel {

    private Application application;
    private SavedStateHandle savedState;

    public VFSettings settings;
    public VFLoginInterface loginInterface;
    public ChatContent originalChatContent;

    private enum SavedInstanceKeys {
        originalChatContent,
        settings,
    }

    public ViewChatReplyViewModel(Application application, SavedStateHandle savedState, ChatContent originalChatContent, VFLoginInterface loginInterface, VFSettings settings) {
        super(application);

        this.application = application;
        this.savedState = savedState;

        this.originalChatContent = originalChatContent;
        this.loginInterface = loginInterface;
        this.settings = settings;
    }
}
