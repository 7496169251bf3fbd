/*
 * Checks SysManager against the record file named by DUALBOOT_RECORD: setSys writes a boot-systemN
 * line there, and isSupported is true after system 0 or 1 is chosen but false with no file or with
 * boot-system2.
 */
package com.mellevia.xiaomisettings.settings;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

// Plain JUnit: a native library binds to one class loader.
public class SysManagerTest {
    @Test
    public void setSysChoosesAndIsSupportedReadsSystemsZeroAndOne() throws Exception {
        Path record = Path.of(System.getenv("DUALBOOT_RECORD"));
        SysManager manager = new SysManager();
        // Deleting the record first makes the opening isSupported call false; setSys(2) leaves the
        // record at boot-system0.
        Files.deleteIfExists(record);
        String supported = "" + manager.isSupported();
        manager.setSys(1);
        supported += " " + manager.isSupported();
        manager.setSys(0);
        manager.setSys(2);
        supported += " " + manager.isSupported();
        assertEquals("boot-system0", Files.readString(record));
        Files.writeString(record, "boot-system2");
        assertEquals("false true true false", supported + " " + manager.isSupported());
    }
}
