/*
 * Static helpers that style a BaseActivity's screen and control its soft keyboard. They set status
 * and navigation bar colours behind API-level checks, restyle toolbar text recursively, and hide
 * or show the keyboard.
 */
package nl.vi.shared.base;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.App;

public class BaseActivityUtils {

    public static void setStatusBarColor(BaseActivity activity, int colorL, int colorM, boolean darkIcons) {
        // On API 23 and up, the light-status-bar flag is set or cleared with bitwise OR or AND-NOT
        // so other system UI flags keep their values, and then colorM is used. On API 21 and 22
        // only colorL is set and darkIcons is ignored; below 21 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(darkIcons) {
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(v.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(v.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            activity.getWindow().setStatusBarColor(colorM);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(colorL);
        }
    }

    public static void setNavigationBarColor(BaseActivity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    public static void applyToolbarFont(ViewGroup parentView, int toolbarTitleColor) {

        // Walks the view tree depth first, recursing into nested ViewGroups and restyling each
        // TextView it finds.
        for (int i = 0; i < parentView.getChildCount(); i++) {

            View childView = parentView.getChildAt(i);

            if (childView instanceof ViewGroup) {

                applyToolbarFont((ViewGroup) childView, toolbarTitleColor);
            } else if (childView instanceof TextView) {

                boolean ignoreColor = false;
                boolean ignoreFont = false;

                // A String tag containing "ignoreColor" and/or "ignoreFont" opts the view out of
                // that part. For example, tag "ignoreColor" keeps the text colour but still gets
                // 15 sp upper-case bold text.
                if(childView.getTag() != null && childView.getTag() instanceof String) {
                    ignoreColor = ((String) childView.getTag()).contains("ignoreColor");
                    ignoreFont = ((String) childView.getTag()).contains("ignoreFont");
                }

                TextView tv = (TextView) childView;
                if(ignoreColor == false) {
                    tv.setTextColor(toolbarTitleColor);
                }
                if(ignoreFont == false) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    // toString() drops any spans in the text before upper-casing.
                    tv.setText(tv.getText().toString().toUpperCase());
                    tv.setTypeface(App.getOpenSansBold());
                }
            }
        }
    }

    public static void hideKeyboard(BaseActivity activity) {
        InputMethodManager imm = (InputMethodManager) App.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Takes the window token of the focused view, or of a new unattached View when nothing has
        // focus, so the caller needs no focused view.
        imm.hideSoftInputFromWindow((activity.getCurrentFocus() != null ? activity.getCurrentFocus() : new View(activity)).getWindowToken(), 0);
    }

    public static void showKeyboard(BaseActivity baseActivity) {
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput((baseActivity.getCurrentFocus() != null ? baseActivity.getCurrentFocus() : new View(baseActivity)), InputMethodManager.SHOW_IMPLICIT);
    }
}
