/*
 * fragmentLayoutId returns 0, meaning no container layout, unless a subclass overrides it.
 */
package com.renvarex.ypzz.utils.MyView;

import android.support.v7.app.AppCompatActivity;

/**
 * An AppCompat activity that hosts fragments; subclasses name the layout that holds them.
 */
public abstract class CompatActivity extends AppCompatActivity {

    protected int fragmentLayoutId() {
        return 0;
    }
}
