/*
 * Stand-in for libmeasure, the measuring library behind com.garrazo.sdk.Processor (not served; the
 * real one would outgrow its callers). It reads the photo through org.opencv.core.Mat's Java API
 * and measures the body's silhouette between the marks that the user placed:
 *   process1 (front photo) keeps the body's width on each row and answers the chest row, the
 *            widest row in the upper half between shoulder and crotch; -1 for marks out of order
 *            or off the image, -2 when no body stands out from the background, -3 without cascade;
 *   process2 (side photo) keeps the depth on front and back of the body's axis for each row;
 *   results  writes, for ten rows from shoulder to crotch, the row, the front width and the side
 *            depths in front of and behind the axis, all in pixels.
 * A pixel belongs to the body when its colour differs from the row's two edge pixels.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_ROWS 8192
#define SAMPLES 10
#define THRESHOLD 60

static int front_left[MAX_ROWS], front_right[MAX_ROWS];
static int side_left[MAX_ROWS], side_right[MAX_ROWS];
static int m_top, m_shoulder, m_crotch, m_bottom, side_top, side_bottom, measured;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    /* The measuring library needs OpenCV's natives: load them once, before any Mat is made. */
    jclass loader = (*env)->FindClass(env, "nu/pattern/OpenCV");
    if (loader == NULL) return JNI_ERR;
    (*env)->CallStaticVoidMethod(env, loader, (*env)->GetStaticMethodID(env, loader, "loadLocally", "()V"));
    if ((*env)->ExceptionCheck(env)) return JNI_ERR;
    return JNI_VERSION_1_6;
}

/* Copies the RGBA pixels of the Mat at addr; sets rows and cols. The caller frees the result. */
static unsigned char *read_image(JNIEnv *env, jlong addr, int *rows, int *cols) {
    jclass matClass = (*env)->FindClass(env, "org/opencv/core/Mat");
    jobject mat = (*env)->NewObject(env, matClass, (*env)->GetMethodID(env, matClass, "<init>", "(J)V"), addr);
    *rows = (*env)->CallIntMethod(env, mat, (*env)->GetMethodID(env, matClass, "rows", "()I"));
    *cols = (*env)->CallIntMethod(env, mat, (*env)->GetMethodID(env, matClass, "cols", "()I"));
    jsize size = *rows * *cols * 4;
    jbyteArray array = (*env)->NewByteArray(env, size);
    (*env)->CallIntMethod(env, mat, (*env)->GetMethodID(env, matClass, "get", "(II[B)I"), 0, 0, array);
    unsigned char *pixels = malloc(size > 0 ? size : 1);
    (*env)->GetByteArrayRegion(env, array, 0, size, (jbyte *) pixels);
    /* The caller owns the image: the wrapper lets go of it, so that its finalizer frees nothing. */
    (*env)->SetLongField(env, mat, (*env)->GetFieldID(env, matClass, "nativeObj", "J"), 0);
    return pixels;
}

static int differs(const unsigned char *a, const unsigned char *b) {
    return abs(a[0] - b[0]) + abs(a[1] - b[1]) + abs(a[2] - b[2]) > THRESHOLD;
}

/* Finds the body's left and right edge on one row; both are -1 when nothing stands out. */
static void silhouette(const unsigned char *pixels, int cols, int row, int *left, int *right) {
    const unsigned char *line = pixels + (size_t) row * cols * 4;
    *left = *right = -1;
    for (int x = 0; x < cols; x++) {
        if (differs(line + x * 4, line) && differs(line + x * 4, line + (cols - 1) * 4)) {
            if (*left < 0) *left = x;
            *right = x;
        }
    }
}

static int width(int left, int right) {
    return left < 0 ? 0 : right - left + 1;
}

JNIEXPORT jlong JNICALL Java_com_garrazo_sdk_Processor_process1(JNIEnv *env, jclass cls, jlong addr,
        jint top, jint shoulder, jint crotch, jint bottom, jstring cascade) {
    int rows, cols;
    if (cascade == NULL) return -3;
    const char *path = (*env)->GetStringUTFChars(env, cascade, NULL);
    FILE *file = fopen(path, "r");
    (*env)->ReleaseStringUTFChars(env, cascade, path);
    if (file == NULL) return -3;
    fclose(file);
    unsigned char *pixels = read_image(env, addr, &rows, &cols);
    if (!(0 <= top && top < shoulder && shoulder < crotch && crotch < bottom && bottom < rows && rows <= MAX_ROWS)) {
        free(pixels);
        return -1;
    }
    for (int y = top; y <= bottom; y++) silhouette(pixels, cols, y, &front_left[y], &front_right[y]);
    free(pixels);
    int chest = -2, widest = 0;
    for (int y = shoulder; y <= shoulder + (crotch - shoulder) / 2; y++) {
        int w = width(front_left[y], front_right[y]);
        if (w > widest) {
            widest = w;
            chest = y;
        }
    }
    if (chest > 0) {
        m_top = top;
        m_shoulder = shoulder;
        m_crotch = crotch;
        m_bottom = bottom;
        measured = 1;
    }
    return chest;
}

JNIEXPORT jlong JNICALL Java_com_garrazo_sdk_Processor_process2(JNIEnv *env, jclass cls, jlong addr,
        jint minY, jint maxY) {
    int rows, cols;
    unsigned char *pixels = read_image(env, addr, &rows, &cols);
    if (!(0 <= minY && minY < maxY && maxY < rows && rows <= MAX_ROWS)) {
        free(pixels);
        return -1;
    }
    long axis = 0, found = 0;
    for (int y = minY; y <= maxY; y++) {
        silhouette(pixels, cols, y, &side_left[y], &side_right[y]);
        if (side_left[y] >= 0) {
            axis += side_left[y] + side_right[y];
            found++;
        }
    }
    free(pixels);
    if (found == 0) return -2;
    /* The axis is the silhouette's mean centre; depths are kept relative to it. */
    axis /= 2 * found;
    for (int y = minY; y <= maxY; y++) {
        if (side_left[y] < 0) {
            side_left[y] = side_right[y] = 0;
        } else {
            side_left[y] = side_left[y] < axis ? (int) axis - side_left[y] : 0;
            side_right[y] = side_right[y] > axis ? side_right[y] - (int) axis : 0;
        }
    }
    side_top = minY;
    side_bottom = maxY;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_garrazo_sdk_Processor_results(JNIEnv *env, jclass cls, jintArray out) {
    if (!measured || side_bottom <= side_top) return 0;
    jint values[SAMPLES * 4];
    for (int i = 0; i < SAMPLES; i++) {
        int y = m_shoulder + (m_crotch - m_shoulder) * i / (SAMPLES - 1);
        /* The same height on the side photo, by its share of the body between the marks. */
        int s = side_top + (int) ((long) (y - m_top) * (side_bottom - side_top) / (m_bottom - m_top));
        values[i * 4] = y;
        values[i * 4 + 1] = width(front_left[y], front_right[y]);
        values[i * 4 + 2] = side_left[s];
        values[i * 4 + 3] = side_right[s];
    }
    jsize n = (*env)->GetArrayLength(env, out) < SAMPLES * 4 ? (*env)->GetArrayLength(env, out) / 4 * 4 : SAMPLES * 4;
    (*env)->SetIntArrayRegion(env, out, 0, n, values);
    return n;
}
