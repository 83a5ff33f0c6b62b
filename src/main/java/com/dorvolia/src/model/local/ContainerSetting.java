/*
 * Holds one setting as a key, a type and a string value that setValue can change. getTitle picks
 * the translation key that matches the setting key and returns that string from the
 * TranslationsService instance; keys outside the switch get an empty string. A null id makes the
 * switch throw a NullPointerException.
 */
package com.dorvolia.src.model.local;

import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;

public class ContainerSetting{

    public ContainerSettingKey id;
    public ContainerSettingType type;
    public String value;

    public ContainerSetting(ContainerSettingKey id, ContainerSettingType type, String value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    public String getTitle(){
        switch (id){
            case isHidden: {
                return TranslationsService.getInstance().getLocalizedString(StringKey.commentSettingsHide);
            }
            case closeDate: {
                return TranslationsService.getInstance().getLocalizedString(StringKey.chatSettingsClose);
            }
            case premodEnabled: {
                return TranslationsService.getInstance().getLocalizedString(StringKey.commentSettingsPremoderate);
            }
            case startDate: {
                return TranslationsService.getInstance().getLocalizedString(StringKey.chatSettingsStart);
            }
            case displayName: {
                return TranslationsService.getInstance().getLocalizedString(StringKey.chatSettingsDisplayName);
            }
            case expirationTime: {
                return TranslationsService.getInstance().getLocalizedString(StringKey.commentSettingsClose);
            }
        }

        // Reached for any key the switch does not list.
        return "";
    }

    public void setValue(String value) {
        this.value = value;
    }
}
