/* Stand-in for the camera SDK's native libraries: an empty JNI library that
 * UlifeplusApp's System.loadLibrary calls load under each of their names.
 * The SDK's native methods are Java code in stubs/java. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm; (void) reserved;
    return JNI_VERSION_1_6;
}
