/*
 * Stand-in for libstitching.so, the native panorama stitcher that
 * com.module.stitching.JniStitchingHandler loads with System.loadLibrary("stitching").
 *
 * stitch_create gives a handle that gathers the pictures stitch_add_pic is given (paths of the
 * captured frames, in the order added); stitch_proc joins them into one picture at its path,
 * handing the pictures to the Java class stitchstandin.Stitcher:
 *
 *     static int join(String[] pictures, String out)
 *
 * (0 when the joined picture was written, else an error code), found with JniStitchingHandler's
 * class loader; stitch_release frees the handle. A handle without pictures, or an unknown one,
 * answers -1.
 *
 * Build: gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *            -o libstitching.so stitching_standin.c
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define JNI(type, name) JNIEXPORT type JNICALL Java_com_module_stitching_JniStitchingHandler_stitch_1##name

struct stitch { int count, cap; char **paths; };

JNI(jlong, create)(JNIEnv *env, jclass cls) {
    return (jlong)(intptr_t)calloc(1, sizeof(struct stitch));
}

JNI(jint, add_1pic)(JNIEnv *env, jclass cls, jlong handle, jstring path) {
    struct stitch *s = (struct stitch *)(intptr_t)handle;
    if (s == NULL || path == NULL) return -1;
    if (s->count == s->cap) {
        int cap = s->cap ? s->cap * 2 : 8;
        char **grown = realloc(s->paths, cap * sizeof(char *));
        if (grown == NULL) return -1;
        s->paths = grown;
        s->cap = cap;
    }
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    s->paths[s->count++] = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, path, chars);
    return 0;
}

JNI(jint, proc)(JNIEnv *env, jclass cls, jlong handle, jstring out) {
    struct stitch *s = (struct stitch *)(intptr_t)handle;
    if (s == NULL || s->count == 0 || out == NULL) return -1;
    jclass stitcher = (*env)->FindClass(env, "stitchstandin/Stitcher");
    if (stitcher == NULL) { (*env)->ExceptionClear(env); return -2; }
    jmethodID join = (*env)->GetStaticMethodID(env, stitcher, "join", "([Ljava/lang/String;Ljava/lang/String;)I");
    if (join == NULL) { (*env)->ExceptionClear(env); return -2; }
    jobjectArray pictures = (*env)->NewObjectArray(env, s->count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < s->count; i++) {
        jstring p = (*env)->NewStringUTF(env, s->paths[i]);
        (*env)->SetObjectArrayElement(env, pictures, i, p);
        (*env)->DeleteLocalRef(env, p);
    }
    jint ret = (*env)->CallStaticIntMethod(env, stitcher, join, pictures, out);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionDescribe(env); (*env)->ExceptionClear(env); ret = -3; }
    return ret;
}

JNI(void, release)(JNIEnv *env, jclass cls, jlong handle) {
    struct stitch *s = (struct stitch *)(intptr_t)handle;
    if (s == NULL) return;
    for (int i = 0; i < s->count; i++) free(s->paths[i]);
    free(s->paths);
    free(s);
}
