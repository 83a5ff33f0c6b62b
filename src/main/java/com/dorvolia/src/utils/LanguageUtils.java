/*
 * Maps a two-letter ISO language code to the app's Language value, and falls back to the default
 * language when it cannot.
 */
package com.dorvolia.src.utils;

import com.dorvolia.src.Constants;
import com.dorvolia.src.services.translations.Language;

public class LanguageUtils  {

    public static Language fromISOCode(String code) {
        // A null code gives the default language rather than an exception.
        if (code == null) {
            return Constants.DEFAULT_LANGUAGE;
        } else {
            // Matching is exact and case-sensitive: "EN" or "en-US" do not match and fall through
            // to the default.
            switch (code) {
                case "en": {
                    return Language.ENGLISH;
                }
                case "da": {
                    return Language.DANISH;
                }
                case "nl": {
                    return Language.DUTCH;
                }
                case "de": {
                    return Language.GERMAN;
                }
                case "it": {
                    return Language.ITALIAN;
                }
                case "ko": {
                    return Language.KOREAN;
                }
                case "fr": {
                    return Language.FRENCH;
                }
                case "pt": {
                    return Language.PORTUGUESE;
                }
                case "es": {
                    return Language.SPANISH;
                }
                // Any code not listed here also maps to the default language.
                default: {
                    return Constants.DEFAULT_LANGUAGE;
                }
            }
        }
    }

}
