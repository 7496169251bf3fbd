/*
 * Drives ScreenColorActivity under Robolectric and checks that its screen_color and
 * screen_saturation list preferences mirror the persist.sys.display_prefer and
 * persist.sys.display_ce system properties in both directions. Each test builds the activity with
 * setupActivity and reads preferences back through the list helper, so one assertEquals covers
 * both summary and value.
 */
package com.mellevia.xiaomisettings.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemProperties;
import android.preference.ListPreference;
import android.widget.ImageView;

import com.mellevia.xiaomisettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreenColorActivityTest {
    /**
     * String concatenation prints a null summary or value as "null", so a preference with no
     * chosen entry reads "null=null".
     */
    private static String list(ScreenColorActivity activity, String key) {
        ListPreference list = (ListPreference) activity.findPreference(key);
        return list.getSummary() + "=" + list.getValue();
    }

    @Test
    public void opensWithTitleWallpaperAndDefaults() throws Exception {
        // assertSame below needs the preview to hold this very bitmap object, so the 4x4 bitmap is
        // set before the activity is created.
        Bitmap wallpaper = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper);
        ScreenColorActivity activity = Robolectric.setupActivity(ScreenColorActivity.class);

        assertEquals("Screen color", activity.getActionBar().getTitle());
        ImageView preview = activity.findViewById(R.id.wallpaper_preview);
        assertSame(wallpaper, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        assertEquals("Standard=2", list(activity, "screen_color"));
        assertEquals("Standard=11", list(activity, "screen_saturation"));
    }

    @Test
    public void syncsStoredValuesAndIgnoresUnknownOnes() {
        // 3 matches the Cool entry, while 99 matches no saturation entry, so that list is left
        // without a value instead of falling back to Standard.
        SystemProperties.set("persist.sys.display_prefer", "3");
        SystemProperties.set("persist.sys.display_ce", "99");
        ScreenColorActivity activity = Robolectric.setupActivity(ScreenColorActivity.class);

        assertEquals("Cool=3", list(activity, "screen_color"));
        assertEquals("null=null", list(activity, "screen_saturation"));
    }

    @Test
    public void choosingAnEntryWritesItsProperty() {
        ScreenColorActivity activity = Robolectric.setupActivity(ScreenColorActivity.class);
        // Position 0 opens the color dialog and position 1 the saturation dialog, and item 2 in
        // each gives Cool=3 and High=12. The looper is idled after each click so the dialog is
        // shown before clickOnItem and the choice is written before the next round.
        for (int position = 0; position < 2; position++) {
            shadowOf(activity.getListView()).performItemClick(position);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("3", SystemProperties.get("persist.sys.display_prefer"));
        assertEquals("Cool=3", list(activity, "screen_color"));
        assertEquals("12", SystemProperties.get("persist.sys.display_ce"));
        assertEquals("High=12", list(activity, "screen_saturation"));
    }
}
