package nl.vi;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import nl.vi.shared.module.typeface.AppTypeface;

/**
 * The Application statics of the Dagger + MVP generation. nl.vi.application.App (the manifest's
 * Application) extends it, so one instance serves every generation.
 */
public class App extends VIApplication {
    private static App sInstance;

    @Override
    public void onCreate() {
        sInstance = this;
        super.onCreate();
    }

    public static Context getAppContext() {
        return sInstance;
    }

    public static int getColorCompat(@ColorRes int id) {
        return ContextCompat.getColor(sInstance, id);
    }

    public static Drawable getDrawableCompat(@DrawableRes int id) {
        return ContextCompat.getDrawable(sInstance, id);
    }

    public static float getDimen(@DimenRes int id) {
        return sInstance.getResources().getDimension(id);
    }

    public static Typeface getOpenSansBold() {
        return AppTypeface.INSTANCE.getOpenSansBold();
    }

    public static Typeface getOpenSansRegular() {
        return AppTypeface.INSTANCE.getOpenSansRegular();
    }
}
