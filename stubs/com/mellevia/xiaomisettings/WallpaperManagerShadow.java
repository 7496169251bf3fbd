/*
 * Stand-in for the phone's wallpaper service: getDrawable() serves the bitmap set through
 * Robolectric's ShadowWallpaperManager, which otherwise leaves it null.
 */
package com.mellevia.xiaomisettings;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

@Implements(WallpaperManager.class)
public class WallpaperManagerShadow extends ShadowWallpaperManager {
    @Implementation
    protected Drawable getDrawable() {
        Bitmap bitmap = getBitmap(WallpaperManager.FLAG_SYSTEM);
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }
}
