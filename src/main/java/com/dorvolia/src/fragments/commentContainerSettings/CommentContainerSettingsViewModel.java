/*
 * Loads a comment container's settings into an editable list and writes the list back to the
 * server. Construction starts the fetch by section UUID and container id; a successful answer
 * stores the container UUID and settings, appends three entries (hidden, premoderation, expiry
 * time) to settingList and notifies settingsInterface, and a failure notifies it with the list
 * left empty. The screen edits the string values in settingList and then calls updateSettings,
 * which reads them back and sends them with the container UUID, a value set only by a successful
 * fetch.
 */
package com.dorvolia.src.fragments.commentContainerSettings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.ContainerSetting;
import com.dorvolia.src.model.local.ContainerSettingKey;
import com.dorvolia.src.model.local.ContainerSettingType;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.comments.commentContainerById.CommentContainerByIdResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.services.liveComments.LiveCommentsService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CommentContainerSettingsViewModel extends AndroidViewModel {

    private LiveCommentsService liveCommentsService = DorvoLia.liveCommentsService;

    /**
     * Every value is stored as text: "true" or "false" for the two flags, and the expiry number's
     * text, or "0" when there is none.
     */
    public List<ContainerSetting> settingList = new ArrayList<>();

    public VFCustomUIInterface customUIInterface;

    private UUID commentsContainerUUID;
    private CommentContainerByIdResponse.CommentContainerSettings containerSettings;
    public CommentContainerSettingsInterface settingsInterface;
    public VFSettings settings;

    private Application application;
    private SavedStateHandle savedState;

    private String containerId;
    private UUID sectionUUID;

    public CommentContainerSettingsViewModel(Application application, String containerId, UUID sectionUUID, VFSettings settings) {
        super(application);

        this.application = application;
        this.containerId = containerId;
        this.sectionUUID = sectionUUID;
        this.settings = settings;

        // The fetch starts during construction. populateSettings, or onError on a failed fetch,
        // calls settingsInterface when the answer arrives, so that field has to be assigned before then.
        fetchContainerData();
    }

    private void fetchContainerData() {
        liveCommentsService.getCommentContainer(sectionUUID, containerId, new LiveCommentsService.CommentContainerCallback() {
            @Override
            public void onSuccess(CommentContainerByIdResponse result) {
                // An error status comes here without a body; the screen is told as on a failed fetch.
                if (result == null) {
                    settingsInterface.containerSettingsUpdated();
                    return;
                }
                // UUID.fromString throws IllegalArgumentException if the server sends a malformed
                // container UUID, and then populateSettings is never reached.
                commentsContainerUUID = UUID.fromString(result.contentContainerUUID);
                containerSettings = result.settings;
                populateSettings();
            }

            @Override
            public void onError(NetworkError error) {
                // The list stays empty; the screen is still told, so it stops loading.
                settingsInterface.containerSettingsUpdated();
            }
        });
    }

    private void populateSettings() {
        // The list is appended to, not cleared; this is reached only from the single fetch started
        // in the constructor, so the three entries are added once per model.
        settingList.add(new ContainerSetting(ContainerSettingKey.isHidden, ContainerSettingType.booleanValue, String.valueOf(this.containerSettings.isHidden)));
        settingList.add(new ContainerSetting(ContainerSettingKey.premodEnabled, ContainerSettingType.booleanValue, String.valueOf(this.containerSettings.is_content_premoderation_enabled)));
        // A missing expiry is stored as "0", which updateSettings turns back into null.
        if (this.containerSettings.expiryTime != null) {
            settingList.add(new ContainerSetting(ContainerSettingKey.expirationTime, ContainerSettingType.date, String.valueOf(this.containerSettings.expiryTime)));
        } else {
            settingList.add(new ContainerSetting(ContainerSettingKey.expirationTime, ContainerSettingType.date, "0"));
        }

        settingsInterface.containerSettingsUpdated();
    }

    /**
     * Starts from true, true and no expiry, so a missing entry sends those values; if a key
     * appears more than once, the last entry wins. Boolean.valueOf gives true only for "true" in
     * any letter case, so any other text sends false. For expiry, "0" sends null and "12345" sends
     * 12345L, while non-numeric text throws NumberFormatException before any request is made.
     */
    public void updateSettings() {

        boolean isHidden = true, premodEnabled = true;
        Long expiryTime = null;

        for (ContainerSetting setting : settingList) {
            if (setting.id == ContainerSettingKey.isHidden) {
                isHidden = Boolean.valueOf(setting.value);
            } else if (setting.id == ContainerSettingKey.premodEnabled) {
                premodEnabled = Boolean.valueOf(setting.value);
            } else if (setting.id == ContainerSettingKey.expirationTime) {
                if (!setting.value.equals("0")) {
                    expiryTime = Long.parseLong(setting.value);
                }
            }
        }

        liveCommentsService.updateCommentContainerSettings(
                sectionUUID,
                commentsContainerUUID,
                isHidden,
                expiryTime,
                premodEnabled,
                new LiveCommentsService.UpdateCommentContainerSettingsCallback() {
                    @Override
                    public void onSuccess(Void result) {

                    }

                    @Override
                    public void onError(NetworkError error) {

                    }
                });
    }

    private enum SavedInstanceKeys {
        containerId,
        sectionUUID,
        settings
    }

    /**
     * Called once the setting list has been filled from the server response, or with the list
     * left empty when the fetch failed.
     */
    interface CommentContainerSettingsInterface {
        void containerSettingsUpdated();
    }
}
