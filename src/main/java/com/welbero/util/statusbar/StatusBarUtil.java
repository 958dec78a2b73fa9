/*
 * Turns the light-status-bar flag on or off on an activity's decor view. It reads the current
 * flags first so that the other system UI bits keep their values.
 */
package com.welbero.util.statusbar;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
