package com.dorsalia.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Lets Glide's compiler generate GlideApp.
 */
@GlideModule
public final class MainGlideModule extends AppGlideModule {
}
