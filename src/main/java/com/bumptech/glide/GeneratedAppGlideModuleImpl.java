package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tordezo.baselib.image.BaseGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in the form glide:compiler 4.8.0 emits for the app's BaseGlideModule; Glide
 * finds it by name through reflection.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final BaseGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new BaseGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
