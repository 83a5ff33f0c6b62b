package nl.vi;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import nl.vi.remoteconfig.RemoteConfig;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.AppComponent;
import nl.vi.shared.DaggerAppComponent;
import nl.vi.shared.module.AppModule;
import nl.vi.shared.module.typeface.AppTypeface;
import nl.vi.shared.util.InternetConnectionLisener;
import nl.vi.shared.util.MatchCalendarManager;
import nl.vi.shared.util.PrefUtils;
import nl.vi.shared.util.TrackingManager;

/**
 * The Application statics of the Dagger + MVP generation. nl.vi.application.App (the manifest's
 * Application) extends it, so one instance serves every generation.
 */
public class App extends VIApplication {
    private static App sInstance;
    private static AppComponent sAppComponent;

    @Override
    public void onCreate() {
        sInstance = this;
        super.onCreate();
        // Defaults from the shipped JSON; the fetch then only adds what a config server has.
        RemoteConfig.init(this, R.raw.remote_config_defaults, null);
        TrackingManager.initialise(this);
        InternetConnectionLisener.init(this);
        PrefUtils.init(this);
        MatchCalendarManager.init();
    }

    /**
     * The Dagger graph, built once on first use.
     */
    public static AppComponent getAppComponent() {
        if (sAppComponent == null) {
            sAppComponent = DaggerAppComponent.builder().appModule(new AppModule(sInstance)).build();
        }
        return sAppComponent;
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

    /**
     * The remote config int whose key is the text of the string resource.
     */
    public static int getConfigInt(@StringRes int id) {
        return ConfigHelper.getInt(id);
    }

    public static float getConfigFloat(@StringRes int id) {
        return (float) RemoteConfig.get().getDouble(sInstance.getString(id));
    }

    public static Typeface getOpenSansBold() {
        return AppTypeface.INSTANCE.getOpenSansBold();
    }

    public static Typeface getOpenSansRegular() {
        return AppTypeface.INSTANCE.getOpenSansRegular();
    }
}
