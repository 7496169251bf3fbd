/*
 * Stores an integer in a persistent audio system property; isSupported always returns true.
 */
package com.mellevia.xiaomisettings.settings;

import android.os.SystemProperties;

public class DualMic {
    public boolean isSupported() {
        return true;
    }

    public void setMic(Integer bit) {
        SystemProperties.set("persist.audio.vns.mode", bit.toString()) ;
    }
}
