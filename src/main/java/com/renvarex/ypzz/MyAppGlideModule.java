package com.renvarex.ypzz;

import com.bumptech.glide.module.AppGlideModule;

/**
 * An empty subclass is enough for Glide to generate the app's API.
 */
public class MyAppGlideModule extends AppGlideModule {
}
