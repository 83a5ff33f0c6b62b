/*
 * Treats a device as a tablet when the screen size class, masked out of screenLayout, is large or
 * extra large.
 */
package nl.vi.shared.util;

import android.content.res.Configuration;

import nl.vi.App;

public class DeviceUtil {

    public static boolean isTablet() {
        return (App.getAppContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
