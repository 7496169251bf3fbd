/*
 * Wraps a native library, loaded at class initialization, that reports the running system and
 * chooses the next one to boot.
 */
package com.mellevia.xiaomisettings.settings;

public class SysManager {
    static {
        System.loadLibrary("DualbootSwitch");
    }

    public static native int setBootmode(String name);

    public static native int currentSystemId();

    public boolean isSupported() {
        boolean result = false;
        int bootmode = currentSystemId();
        if (bootmode != -1) {
            // Only ids 0 and 1 count as supported; -1 and other ids do not.
            if (bootmode == 0 || bootmode == 1) {
                result = true;
            }
        }

        return result;
    }

    public void setSys(Integer value) {
        if (value == 0) {
            setBootmode("boot-system0");
        } else if (value == 1) {
            setBootmode("boot-system1");
        }
    }
}
