/*
 * Settings screen that previews the current wallpaper and lets the user choose a screen color mode
 * and a saturation level, each kept in a persistent system property. On creation the two list
 * preferences are loaded from XML and synced to the stored property values. onPreferenceChange
 * writes the chosen value back to its property, then re-syncs the summary and selection through
 * setValue, which uses setSummary to find the matching entry.
 */
package com.mellevia.xiaomisettings.display;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemProperties;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.widget.ImageView;

import com.mellevia.xiaomisettings.R;

public class ScreenColorActivity extends PreferenceActivity implements
        OnPreferenceChangeListener {
    private ImageView mWallpaperImage;

    private ListPreference mScreenColor;
    private ListPreference mScreenSaturation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_color);
        getActionBar().setTitle(R.string.screen_color_adjust);
        addPreferencesFromResource(R.xml.screen_color_settings);

        mWallpaperImage = findViewById(R.id.wallpaper_preview);
        mScreenColor = (ListPreference) findPreference("screen_color");
        mScreenSaturation = (ListPreference) findPreference("screen_saturation");

        mScreenColor.setOnPreferenceChangeListener(this);
        mScreenSaturation.setOnPreferenceChangeListener(this);

        // Defaults 2 and 11 apply when a property is unset; a value matching no entry leaves
        // summary and selection as the XML set them.
        setValue(mScreenColor, SystemProperties.getInt("persist.sys.display_prefer", 2));
        setValue(mScreenSaturation, SystemProperties.getInt("persist.sys.display_ce", 11));
    }

    private void setValue(ListPreference pref, int p) {
        int i = setSummary(pref, p);
        if (i > -1) {
            pref.setValueIndex(i);
        }
    }

    // Returns the index of the matching entry, or -1 if there is none
    private int setSummary(ListPreference pref, int p) {
        int i = -1;
        for (CharSequence entryValue : pref.getEntryValues()) {
            i++;
            // Each entry value must parse as an integer. For entry values 1, 2, 3 and p = 2, the
            // loop returns at i = 1 and shows entries[1].
            int entry = Integer.valueOf(entryValue.toString());
            if (p == entry) {
                pref.setSummary(pref.getEntries()[i]);
                return i;
            }
        }
        return -1;
	}

    @Override
    public void onResume() {
        super.onResume();
        // Set the wallpaper preview
        WallpaperManager wpm = (WallpaperManager) getSystemService(Context.WALLPAPER_SERVICE);
        // Loaded on every resume so the preview tracks wallpaper changes made while the screen was
        // hidden.
        mWallpaperImage.setImageDrawable(wpm.getDrawable());
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();

        if ("screen_color".equals(key)) {
           SystemProperties.set("persist.sys.display_prefer", (String) newValue);
           setValue(mScreenColor, Integer.valueOf((String) newValue));
        }  else if ("screen_saturation".equals(key)) {
           SystemProperties.set("persist.sys.display_ce", (String) newValue);
           setValue(mScreenSaturation, Integer.valueOf((String) newValue));
        }
        // Returning true lets the ListPreference also store the new value.
        return true;
    }
}
