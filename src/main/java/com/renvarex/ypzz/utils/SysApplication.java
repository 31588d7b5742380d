/*
 * A single instance, created when the class loads, keeps a LinkedList of the activities passed to
 * addActivity, in the order they were added.
 */
package com.renvarex.ypzz.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the activities that register themselves.
 */
public class SysApplication {

    private static final SysApplication instance = new SysApplication();

    private final List<Activity> activities = new LinkedList<>();

    public static SysApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check, so the same activity added twice is listed twice.
        activities.add(activity);
    }
}
