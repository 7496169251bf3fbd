/*
 * Stand-in for the phone's native library DualbootSwitch. The device's boot record is the plain
 * file named by the environment variable DUALBOOT_RECORD; the stand-in device boots straight into
 * the system recorded there.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static FILE *open_record(const char *mode) {
    const char *path = getenv("DUALBOOT_RECORD");
    return path ? fopen(path, mode) : NULL;
}

JNIEXPORT jint JNICALL Java_com_mellevia_xiaomisettings_settings_SysManager_setBootmode(
        JNIEnv *env, jclass cls, jstring name) {
    FILE *record = open_record("w");
    if (!record) {
        return -1;
    }
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    int written = fputs(chars, record) >= 0;
    (*env)->ReleaseStringUTFChars(env, name, chars);
    return fclose(record) == 0 && written ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_mellevia_xiaomisettings_settings_SysManager_currentSystemId(
        JNIEnv *env, jclass cls) {
    FILE *record = open_record("r");
    int id = -1;
    if (record) {
        if (fscanf(record, "boot-system%d", &id) != 1) {
            id = -1;
        }
        fclose(record);
    }
    return id;
}
