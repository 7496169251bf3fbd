/*
 * Checks FileUtils line reading and writing against a temporary folder, including its failure
 * results, and checks that DualMic writes its mode to a system property.
 */
package com.mellevia.xiaomisettings.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Also DualMic: both need Robolectric's android.os classes.
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writeLineOverwritesAndReadOneLineReadsTheFirstLine() throws Exception {
        String file = folder.newFile().getPath();
        assertTrue(FileUtils.writeLine(file, "a longer first line\nsecond"));
        // The shorter second write must leave no tail of the first, and readOneLine stops at the
        // first newline, giving "short".
        assertTrue(FileUtils.writeLine(file, "short\nnext"));
        assertEquals("short", FileUtils.readOneLine(file));
        // A missing file reads as null, and a path under a missing directory makes writeLine
        // return false.
        assertNull(FileUtils.readOneLine(folder.getRoot() + "/missing"));
        assertFalse(FileUtils.writeLine(folder.getRoot() + "/no/file", "x"));
    }

    @Test
    public void dualMicStoresTheMode() {
        new DualMic().setMic(3);
        assertEquals("3", SystemProperties.get("persist.audio.vns.mode"));
    }
}
