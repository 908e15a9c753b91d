/*
 * Empty subclass of Glide's AppGlideModule; it overrides none of the inherited methods.
 */
package com.tordezo.baselib.image;

import com.bumptech.glide.module.AppGlideModule;

public class BaseGlideModule extends AppGlideModule {
}
