package com.renvarex.ypzz;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity, so each can hide its action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
