/*
 * Loads one chat container's settings from the live chat service into a list of editable rows and
 * sends edited values back. The constructor starts the fetch right away. On success it keeps the
 * container UUID and settings, appends three rows (display name, start date, close date) to
 * settingList, and calls settingsInterface. updateSettings later reads the rows back by key and
 * sends them with the stored UUID, so it depends on a fetch having succeeded first.
 */
package com.dorvolia.src.fragments.chatContainerSettings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.ContainerSetting;
import com.dorvolia.src.model.local.ContainerSettingKey;
import com.dorvolia.src.model.local.ContainerSettingType;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.model.network.livechat.chatContainer.ChatContainerResponse;
import com.dorvolia.src.model.network.livechat.chatContainerById.ChatContainerByIdResponse;
import com.dorvolia.src.services.liveChat.LiveChatService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ChatContainerSettingsViewModel extends AndroidViewModel {

    private Application application;
    private SavedStateHandle savedState;
    private LiveChatService liveChatService;
    private String containerId;

    private UUID chatContainerUUID;
    /**
     * Kept from the fetch response so populateSettings can read the activation and expiry times.
     */
    private ChatContainerByIdResponse.ChatContainerSettings containerSettings;

    /**
     * Must be assigned by the owner, because populateSettings calls it as soon as the rows are
     * added.
     */
    public ChatContainerSettingsInterface settingsInterface;
    /**
     * Filled by populateSettings in the order display name, start date, close date. updateSettings
     * matches rows by id, not by position, so the order does not matter there.
     */
    public List<ContainerSetting> settingList;

    public VFCustomUIInterface customUIInterface;
    public VFSettings settings;

    public ChatContainerSettingsViewModel(Application application,
                                          SavedStateHandle savedState,
                                          String containerId,
                                          VFSettings settings) {
        super(application);
        this.liveChatService = DorvoLia.liveChatService;
        this.settingList = new ArrayList<>();
        this.application = application;
        this.savedState = savedState;
        this.containerId = containerId;
        this.settings = settings;

        fetchContainerData();
    }

    private void fetchContainerData() {

        liveChatService.getChatContainer(containerId, 1, new LiveChatService.ChatContainerCallback() {
            @Override
            public void onError(NetworkError error) {

            }

            @Override
            public void onSuccess(ChatContainerResponse response) {
                // UUID.fromString throws IllegalArgumentException if the string is not in UUID
                // form.
                chatContainerUUID = UUID.fromString(response.contentContainerUUID);
                containerSettings = response.container.settings;

                populateSettings(response.container.title);
            }
        });
    }

    private void populateSettings(String title) {
        settingList.add(new ContainerSetting(ContainerSettingKey.displayName, ContainerSettingType.text, title));
        // Dates are stored as strings. updateSettings parses them back with Long.parseLong and
        // treats "0" as unset, so an activation_time of 0 becomes "0" here and is later sent as
        // null.
        settingList.add(new ContainerSetting(ContainerSettingKey.startDate, ContainerSettingType.date, String.valueOf(containerSettings.activation_time)));
        settingList.add(new ContainerSetting(ContainerSettingKey.closeDate, ContainerSettingType.date, String.valueOf(containerSettings.expiryTime)));

        settingsInterface.containerSettingsUpdated();
    }

    public void updateSettings() {

        String newDisplayName = null;
        Long newStartDate = null;
        Long newCloseDate = null;

        // Each matching row overwrites its variable, so if a key occurs twice the last row wins. A
        // key with no row leaves its value null.
        for (ContainerSetting setting : settingList) {
            if (setting.id == ContainerSettingKey.startDate) {
                // For example, "1500" becomes 1500L, while "0" keeps newStartDate null. A
                // non-numeric value makes parseLong throw NumberFormatException.
                if (!setting.value.equals("0")) {
                    newStartDate = Long.parseLong(setting.value);

                }
            } else if (setting.id == ContainerSettingKey.closeDate) {
                if (!setting.value.equals("0")) {
                    newCloseDate = Long.parseLong(setting.value);
                }
            } else if (setting.id == ContainerSettingKey.displayName) {
                newDisplayName = setting.value;
            }
        }

        // chatContainerUUID is set only in the fetch's onSuccess, so before that it is still null
        // here.
        liveChatService.updateChatContainerSettings(chatContainerUUID, newDisplayName, newStartDate, newCloseDate, new LiveChatService.UpdateChatContainerCallback() {
            @Override
            public void onError(NetworkError error) {

            }

            @Override
            public void onSuccess(Void object) {

            }
        });
    }


    private enum SavedInstanceKeys {
        containerId,
        settings
    }

    interface ChatContainerSettingsInterface {
        void containerSettingsUpdated();
    }
}
