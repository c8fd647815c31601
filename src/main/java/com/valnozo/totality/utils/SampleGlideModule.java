/*
 * An AppGlideModule subclass with no overrides, so Glide's defaults apply.
 */
package com.valnozo.totality.utils;

import com.bumptech.glide.module.AppGlideModule;

public class SampleGlideModule extends AppGlideModule {
}
