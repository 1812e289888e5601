/*
 * Keeps activities in a deque used as a stack whose head is the current one: addActivity pushes,
 * removeActivity drops, and setCurrentActivity moves an entry to the head. Lookups and the bulk
 * finish walk the deque from head to tail, and getInstance hands out one lazily created shared
 * manager.
 */
package com.xj.tool.trans.tool;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class ActivityMgr {

    private Deque<Activity> stack;
    private static ActivityMgr instance = null;

    public ActivityMgr() {
        stack = new ArrayDeque<>();
    }

    public static ActivityMgr getInstance() {
        // Creation runs under the class lock so concurrent first calls build only one instance.
        synchronized (ActivityMgr.class) {
            if (instance == null) {
                instance = new ActivityMgr();
            }
        }
        return instance;
    }

    public Activity currentActivity() {
        // Returns null when the deque is empty, because peek does not throw.
        return stack.peek();
    }

    public void addActivity(Activity activity) {
        stack.push(activity);
    }

    public void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    public void setCurrentActivity(Activity activity) {

        Activity peekActivity = stack.peek();
        // With A at the head over B and C, setting C gives C, A, B; an activity not yet in the
        // deque is simply pushed.
        if (activity != peekActivity) {
            stack.remove(activity);
            stack.push(activity);
        }
    }

    public <T extends  Activity> List<T> findActivityInStack(Class<T> activityClz) {
        List<T> activitys = new ArrayList<>();
        for (Activity activity : stack) {
            // Exact class match, so subclasses of activityClz are not returned.
            if (activity.getClass() == activityClz) {
                activitys.add((T) activity);
            }
        }
        return activitys;
    }

    public void finishAllActivity() {
        for (Activity activity : stack) {
            activity.finish();
        }
    }

    public void exitApp() {
        finishAllActivity();
        System.exit(0);
    }

    public Deque<Activity> getStack() {
        return stack;
    }
}
