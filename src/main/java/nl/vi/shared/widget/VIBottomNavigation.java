/*
 * Extends the AHBottomNavigation bar with a setter for the inactive title colour. The setter
 * writes the colour by reflection into two private int fields of the direct superclass, then asks
 * the bar to refresh.
 */
package nl.vi.shared.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.lang.reflect.Field;

public class VIBottomNavigation extends AHBottomNavigation {

    public VIBottomNavigation(Context context) {
        super(context);
    }

    public VIBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VIBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInactiveTitleColor(int color) {
        try {
            // getSuperclass is called on the runtime class, so in a further subclass the lookup
            // lands on this class and throws NoSuchFieldException. Only the stack trace is
            // printed, and refresh still runs.
            Field titleColorInactive = getClass().getSuperclass().getDeclaredField("titleColorInactive");
            Field coloredTitleColorInactive = getClass().getSuperclass().getDeclaredField("coloredTitleColorInactive");

            titleColorInactive.setAccessible(true);
            coloredTitleColorInactive.setAccessible(true);

            titleColorInactive.setInt(this, color);
            coloredTitleColorInactive.setInt(this, color);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        refresh();
    }
}
