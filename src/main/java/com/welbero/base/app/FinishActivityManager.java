/*
 * Process-wide registry of activities meant to close together. Screens register with addActivity,
 * and finishAllActivity finishes every one and empties the list so the next flow starts from
 * nothing.
 */
package com.welbero.base.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FinishActivityManager {

    private static final FinishActivityManager INSTANCE = new FinishActivityManager();
    /**
     * Holds strong references, with no duplicate check, until finishAllActivity clears them.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static FinishActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
