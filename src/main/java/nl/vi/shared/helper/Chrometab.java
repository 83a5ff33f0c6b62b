/*
 * Opens a URL in a Custom Tab with the title shown, the back icon as the close button and a white
 * toolbar; null or empty URLs are ignored.
 */
package nl.vi.shared.helper;

import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import nl.vi.App;
import nl.vi.R;
import nl.vi.shared.base.mvp.BaseActivity;

public class Chrometab {

    public static void start(BaseActivity activity, String url) {

        // If url is empty, don't go anywhere
        if (url == null || url.length() == 0) {
            return;
        }

        Uri uri = Uri.parse(url);

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setCloseButtonIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_action_back))
                .setToolbarColor(App.getColorCompat(R.color.white));

        CustomTabsIntent customTabsIntent = builder.build();
        // The URI is set on the built intent, which is then started directly by the given
        // activity.
        customTabsIntent.intent.setData(uri);
        activity.startActivity(customTabsIntent.intent);
    }
}
