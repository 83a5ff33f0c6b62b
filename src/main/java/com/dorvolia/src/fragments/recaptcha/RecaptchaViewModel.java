package com.dorvolia.src.fragments.recaptcha;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Helper ViewModel for the Recaptcha fragment.
 * Class is used for:
 * - Survive device rotation
 * - Track member values between reconfigurations
 */
public class RecaptchaViewModel extends AndroidViewModel {
    private Application application;
    private SavedStateHandle savedState;

    /** Recaptcha site key, substituted into the recaptcha html. */
    private String siteKey;

    /** Initial url to start loading the web view with. */
    private String url;

    public RecaptchaViewModel(@NonNull Application application, SavedStateHandle handle, String siteKey, String url) {
        super(application);
        this.application = application;
        this.savedState = handle;

        this.siteKey = siteKey;
        this.url = url;
    }

    /** Gets the recaptcha html string to load into the Web View. */
    public String getHtmlString(){
        try {
            // Load the html string from the asset file
            InputStream is = application.getAssets().open("Web" + "/" + "recaptcha.html");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            // Replace the placeholder siteKey string with the customer siteKey string.
            String base = new String(buffer);
            // Every occurrence of the customSiteKey placeholder is substituted, so the asset may
            // use it in more than one place.
            return base.replaceAll("customSiteKey", siteKey);
        }
        catch (IOException e) {
            e.printStackTrace();
            // A read failure gives the caller an empty string rather than an exception, so callers
            // must handle an empty result.
            return "";
        }
    }

    private enum SavedInstanceKeys {
        siteKey,
        url
    }

}
