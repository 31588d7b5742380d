/*
 * Registers the app's Glide module; the empty body keeps Glide's default settings.
 */
package com.renvarex.ypzz;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
