/*
 * Stand-in for libSDKWrapper.so, the vendor's native device/cloud SDK that
 * com.ralrivia.sdk.JniHandler loads with System.loadLibrary("SDKWrapper").
 *
 * It implements all 63 JniHandler natives. Handles and seqs are counters. Each call (except the
 * pure surface/zoom ones) is handed to the fake cloud, the Java class sdkstandin.Responder:
 *
 *     static String respond(String fn, long handle, int seq, String json)
 *
 * fn is the native name without "rs_cloud_" ("operate_call", "start_preview", ...). handle is the
 * call's handle argument, or the new handle for calls that create one. seq is the new seq for
 * operate_call, else the call's int argument (0 if none). json is the call's string argument.
 * The answer is text, one item a line:
 *
 *     {...}              a message for the call's own userData
 *     null               a Java null message for the call's userData (multi-search timed out)
 *     @sub <q> {...}     a message for the open (kept) login call of operate queue q
 *     @queue <q> {...}   a message for the status userData of operate queue q
 *     @keep              (operate_call only) keep this call's userData as its queue's open call
 *     @wait <ms>         pause before the next message
 *     @ret <n>           (first line) the value the native returns instead of the default
 *
 * For natives that return a String the whole answer is the value. Messages go out about 20 ms
 * later (so that the caller has stored the seq or handle) from a detached pthread attached to
 * the JVM; answers are delivered in the order they were made (an answer with "@wait" does not
 * wait for the others). Each message goes to JniHandler.cloud_multi_callback,
 * cloud_sess_callback or cloud_status_callback, chosen by the target's type (ye.MultiCallback,
 * ye.SessionCallback, ye.StatusCallback). JNI_OnLoad caches the JavaVM, JniHandler and the ye
 * types; the responder class is found with JniHandler's class loader on the first call.
 * Without sdkstandin.Responder every operate_call answers rs_cloud_timeout, queues report
 * success and streams report "p2p mode" and "network frame arrieved".
 *
 * Build: gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *            -o libSDKWrapper.so sdkwrapper_standin.c -lpthread
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/time.h>
#include <time.h>
#include <unistd.h>

#define JNI(type, name) JNIEXPORT type JNICALL Java_com_ralrivia_sdk_JniHandler_rs_1cloud_1##name
#define MAX_QUEUES 64

static JavaVM *g_vm;
static jclass g_handler;                 /* com.ralrivia.sdk.JniHandler */
static jclass g_multi, g_sess, g_status; /* ye.MultiCallback, SessionCallback, StatusCallback */
static jmethodID g_cb_multi, g_cb_sess, g_cb_status;
static jclass g_responder;               /* sdkstandin.Responder, or NULL */
static jmethodID g_respond;
static int g_responder_looked;

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static jlong g_next_handle = 1000;
static jint g_next_seq = 0;

/* An operate queue: its status userData and the call it keeps open (the login). */
struct queue { jlong handle; jobject status; jobject open; jint open_seq; };
static struct queue g_queues[MAX_QUEUES];

/* The messages of one answer, delivered in order to target (the call's userData). Answers
 * without pauses take a ticket and are delivered in ticket order. */
struct job { jobject target; char *text; long long due_ms; long long ticket; };
static pthread_mutex_t g_ask = PTHREAD_MUTEX_INITIALIZER;   /* guards g_next_ticket */
static pthread_mutex_t g_order = PTHREAD_MUTEX_INITIALIZER; /* guards g_serving */
static pthread_cond_t g_turn = PTHREAD_COND_INITIALIZER;
static long long g_next_ticket, g_serving;

static jlong new_handle(void) {
    pthread_mutex_lock(&g_lock);
    jlong h = ++g_next_handle;
    pthread_mutex_unlock(&g_lock);
    return h;
}

static jint new_seq(void) {
    pthread_mutex_lock(&g_lock);
    jint s = ++g_next_seq;
    pthread_mutex_unlock(&g_lock);
    return s;
}

static jclass global_class(JNIEnv *env, const char *name) {
    jclass local = (*env)->FindClass(env, name);
    if (local == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    jclass global = (jclass)(*env)->NewGlobalRef(env, local);
    (*env)->DeleteLocalRef(env, local);
    return global;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    (void)reserved;
    g_vm = vm;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    /* FindClass here uses the class loader of JniHandler, the class that loaded this library. */
    g_handler = global_class(env, "com/ralrivia/sdk/JniHandler");
    g_multi = global_class(env, "ye/MultiCallback");
    g_sess = global_class(env, "ye/SessionCallback");
    g_status = global_class(env, "ye/StatusCallback");
    if (g_handler == NULL) return JNI_ERR;
    const char *sig = "(Ljava/lang/String;Ljava/lang/Object;)V";
    g_cb_multi = (*env)->GetStaticMethodID(env, g_handler, "cloud_multi_callback", sig);
    g_cb_sess = (*env)->GetStaticMethodID(env, g_handler, "cloud_sess_callback", sig);
    g_cb_status = (*env)->GetStaticMethodID(env, g_handler, "cloud_status_callback", sig);
    if (!g_cb_multi || !g_cb_sess || !g_cb_status) return JNI_ERR;
    return JNI_VERSION_1_6;
}

/* Called from a Java thread, so FindClass uses JniHandler's class loader (also under
 * Robolectric's instrumenting loader). */
static void find_responder(JNIEnv *env) {
    if (g_responder_looked) return;
    pthread_mutex_lock(&g_lock);
    if (!g_responder_looked) {
        g_responder = global_class(env, "sdkstandin/Responder");
        if (g_responder != NULL) {
            g_respond = (*env)->GetStaticMethodID(env, g_responder, "respond",
                "(Ljava/lang/String;JILjava/lang/String;)Ljava/lang/String;");
            if (g_respond == NULL) {
                (*env)->ExceptionClear(env);
                g_responder = NULL;
            }
        }
        if (g_responder == NULL)
            fprintf(stderr, "SDKWrapper stand-in: no sdkstandin.Responder, built-in answers\n");
        g_responder_looked = 1;
    }
    pthread_mutex_unlock(&g_lock);
}

static char *format(const char *fmt, long long a) {
    char *s = malloc(strlen(fmt) + 32);
    sprintf(s, fmt, a);
    return s;
}

static char *now_text(void) {
    time_t t = time(NULL);
    struct tm tm;
    char *s = malloc(32);
    localtime_r(&t, &tm);
    strftime(s, 32, "%Y-%m-%d %H:%M:%S", &tm);
    return s;
}

/* Answers used when sdkstandin.Responder is missing or failed. */
static char *builtin_answer(const char *fn, jint seq) {
    if (!strcmp(fn, "operate_call"))
        return format("{\"json_head\":\"\",\"json_head_length\":0,\"json_body\":\"\","
                      "\"json_body_length\":0,\"error_code\":\"rs_cloud_timeout\","
                      "\"seq\":%lld}", seq);
    if (!strcmp(fn, "operate_queue_create")) return strdup("{\"status\":\"success\"}");
    if (strstr(fn, "playback") || !strcmp(fn, "start_preview"))
        return strdup("{\"status\":\"p2p mode\"}\n{\"status\":\"network frame arrieved\"}");
    if (strstr(fn, "start_talk")) return strdup("{\"status\":\"success\"}");
    if (!strcmp(fn, "start_async_capture_picture"))
        return strdup("{\"result\":\"save picture success\"}");
    if (!strcmp(fn, "start_multi_search")) return strdup("null");
    if (!strcmp(fn, "sdk_version")) return strdup("4.0.8-standin");
    if (!strcmp(fn, "get_current_time")) return now_text();
    if (!strcmp(fn, "get_net_stream_info")) return strdup("{\"frame rate\":25,\"bit rate\":512}");
    return NULL;
}

/* Asks the fake cloud. Returns a malloc'd answer or NULL for "nothing to say". */
static char *ask(JNIEnv *env, const char *fn, jlong handle, jint seq, jstring json) {
    find_responder(env);
    if (g_responder == NULL) return builtin_answer(fn, seq);
    jstring jfn = (*env)->NewStringUTF(env, fn);
    jstring out = (jstring)(*env)->CallStaticObjectMethod(env, g_responder, g_respond, jfn, handle,
                                                          seq, json);
    (*env)->DeleteLocalRef(env, jfn);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
        return builtin_answer(fn, seq);
    }
    if (out == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, out, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, out, chars);
    (*env)->DeleteLocalRef(env, out);
    return copy;
}

static struct queue *queue_find(jlong handle) {
    for (int i = 0; i < MAX_QUEUES; i++)
        if (g_queues[i].handle == handle && handle != 0) return &g_queues[i];
    return NULL;
}

/* A new global ref to the status userData (which = 0) or the open call (which = 1) of a queue. */
static jobject queue_target(JNIEnv *env, jlong handle, int which) {
    jobject ref = NULL;
    pthread_mutex_lock(&g_lock);
    struct queue *q = queue_find(handle);
    if (q != NULL) {
        jobject t = which ? q->open : q->status;
        if (t != NULL) ref = (*env)->NewGlobalRef(env, t);
    }
    pthread_mutex_unlock(&g_lock);
    return ref;
}

static void queue_keep(JNIEnv *env, jlong handle, jobject userData, jint seq) {
    pthread_mutex_lock(&g_lock);
    struct queue *q = queue_find(handle);
    if (q != NULL && userData != NULL) {
        if (q->open != NULL) (*env)->DeleteGlobalRef(env, q->open);
        q->open = (*env)->NewGlobalRef(env, userData);
        q->open_seq = seq;
    }
    pthread_mutex_unlock(&g_lock);
}

/* Hands one message to JniHandler's callback that matches the target's type. */
static void callback(JNIEnv *env, jobject target, const char *msg) {
    if (target == NULL) return;
    jstring s = strcmp(msg, "null") ? (*env)->NewStringUTF(env, msg) : NULL;
    jmethodID m = g_cb_multi;
    if (g_sess && (*env)->IsInstanceOf(env, target, g_sess)) m = g_cb_sess;
    else if (g_status && (*env)->IsInstanceOf(env, target, g_status)) m = g_cb_status;
    (*env)->CallStaticVoidMethod(env, g_handler, m, s, target);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    if (s != NULL) (*env)->DeleteLocalRef(env, s);
}

static long long now_ms(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return (long long)tv.tv_sec * 1000 + tv.tv_usec / 1000;
}

/* Hands the job's lines to the callbacks, then frees the job. */
static void run_job(JNIEnv *env, struct job *job) {
    char *save = NULL;
    for (char *line = strtok_r(job->text, "\n", &save); line; line = strtok_r(NULL, "\n", &save)) {
        if (!strncmp(line, "@wait ", 6)) {
            usleep((useconds_t)atol(line + 6) * 1000);
        } else if (!strncmp(line, "@sub ", 5) || !strncmp(line, "@queue ", 7)) {
            int open = line[1] == 's';
            char *rest;
            jlong q = strtoll(line + (open ? 5 : 7), &rest, 10);
            jobject target = queue_target(env, q, open);
            callback(env, target, rest + (*rest == ' '));
            if (target != NULL) (*env)->DeleteGlobalRef(env, target);
        } else if (line[0] != '@' && line[0] != '\0') {
            callback(env, job->target, line);
        }
    }
    if (job->target != NULL) (*env)->DeleteGlobalRef(env, job->target);
    free(job->text);
    free(job);
}

/* Waits for the answers made before this one (at most 2 s, in case a callback blocks). */
static void wait_turn(struct job *job) {
    struct timespec until;
    clock_gettime(CLOCK_REALTIME, &until);
    until.tv_sec += 2;
    pthread_mutex_lock(&g_order);
    while (g_serving < job->ticket && pthread_cond_timedwait(&g_turn, &g_order, &until) == 0) {
    }
    pthread_mutex_unlock(&g_order);
}

static void end_turn(long long ticket) {
    pthread_mutex_lock(&g_order);
    if (g_serving <= ticket) g_serving = ticket + 1;
    pthread_cond_broadcast(&g_turn);
    pthread_mutex_unlock(&g_order);
}

static void *deliver(void *arg) {
    struct job *job = arg;
    long long ticket = job->ticket;
    JNIEnv *env;
    if ((*g_vm)->AttachCurrentThreadAsDaemon(g_vm, (void **)&env, NULL) == JNI_OK) {
        long long wait = job->due_ms - now_ms();
        if (wait > 0) usleep((useconds_t)wait * 1000);
        if (ticket >= 0) wait_turn(job);
        run_job(env, job);
        (*g_vm)->DetachCurrentThread(g_vm);
    }
    if (ticket >= 0) end_turn(ticket);
    return NULL;
}

/* Delivers a job from a new thread about 20 ms from now, so that the caller has stored the seq
 * or handle. */
static void submit(JNIEnv *env, struct job *job) {
    job->due_ms = now_ms() + 20;
    pthread_t thread;
    pthread_attr_t attr;
    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    if (pthread_create(&thread, &attr, deliver, job) != 0) {
        if (job->ticket >= 0) end_turn(job->ticket);
        if (job->target != NULL) (*env)->DeleteGlobalRef(env, job->target);
        free(job->text);
        free(job);
    }
    pthread_attr_destroy(&attr);
}

/*
 * The common path: asks the fake cloud, keeps the call open if told to (queue != 0 only for
 * operate_call), starts the delivery thread and returns "@ret" or the default result.
 */
static jlong call(JNIEnv *env, const char *fn, jlong handle, jint seq, jstring json,
                  jobject userData, jlong queue, jlong result) {
    /* The ticket is taken together with the answer, so tickets follow the fake cloud's order.
     * An answer with pauses (a download, a LAN search) does not wait for the others. */
    pthread_mutex_lock(&g_ask);
    char *text = ask(env, fn, handle, seq, json);
    long long ticket = text != NULL && strstr(text, "@wait") == NULL ? g_next_ticket++ : -1;
    pthread_mutex_unlock(&g_ask);
    if (text == NULL) return result;
    if (!strncmp(text, "@ret ", 5)) result = strtoll(text + 5, NULL, 10);
    if (queue != 0 && (!strncmp(text, "@keep", 5) || strstr(text, "\n@keep")))
        queue_keep(env, queue, userData, seq);
    struct job *job = calloc(1, sizeof *job);
    job->target = userData ? (*env)->NewGlobalRef(env, userData) : NULL;
    job->text = text;
    job->ticket = ticket;
    submit(env, job);
    return result;
}

/* For natives that return a String: the whole answer, or NULL. */
static jstring text(JNIEnv *env, const char *fn, jlong handle, jint n, jstring json) {
    char *answer = ask(env, fn, handle, n, json);
    if (answer == NULL) return NULL;
    jstring s = (*env)->NewStringUTF(env, answer);
    free(answer);
    return s;
}

/* The userData of the latest streams (a ring), whose callback gets a seek's status, as a device's
 * stream reports the frames after a seek. */
#define MAX_STREAMS 64
static struct { jlong handle; jobject ud; } g_streams[MAX_STREAMS];
static int g_stream_next;

/* A new global ref to the userData of stream h, or NULL. */
static jobject stream_target(JNIEnv *env, jlong h) {
    jobject ref = NULL;
    pthread_mutex_lock(&g_lock);
    for (int i = 0; i < MAX_STREAMS; i++)
        if (g_streams[i].handle == h && g_streams[i].ud != NULL) ref = (*env)->NewGlobalRef(env, g_streams[i].ud);
    pthread_mutex_unlock(&g_lock);
    return ref;
}

/* A call that creates a handle and returns it (unless the answer says "@ret"). */
static jlong create(JNIEnv *env, const char *fn, jstring json, jobject userData) {
    jlong h = new_handle();
    if (userData != NULL) {
        pthread_mutex_lock(&g_lock);
        int i = g_stream_next++ % MAX_STREAMS;
        if (g_streams[i].ud != NULL) (*env)->DeleteGlobalRef(env, g_streams[i].ud);
        g_streams[i].handle = h;
        g_streams[i].ud = (*env)->NewGlobalRef(env, userData);
        pthread_mutex_unlock(&g_lock);
    }
    return call(env, fn, h, 0, json, userData, 0, h);
}

/* Shorthands: a call with no userData that returns int, and one that creates a handle. */
#define PLAIN(fn, h, n, json) ((jint)call(env, fn, h, n, json, NULL, 0, 0))
#define CREATE(fn, json, ud) create(env, fn, json, ud)

/* The fake cloud's own messages (a device's event, such as a doorbell ring): delivered as an
 * answer is, from a new thread. sdkstandin.Responder.deliver(String lines). */
JNIEXPORT void JNICALL Java_sdkstandin_Responder_deliver(JNIEnv *env, jclass c, jstring lines) {
    (void)c;
    const char *chars = (*env)->GetStringUTFChars(env, lines, NULL);
    struct job *job = calloc(1, sizeof *job);
    job->text = strdup(chars);
    job->ticket = -1;
    (*env)->ReleaseStringUTFChars(env, lines, chars);
    submit(env, job);
}

/* ---- client and operate queue ---- */

JNI(jstring, sdk_1version)(JNIEnv *env, jclass c) { return text(env, "sdk_version", 0, 0, NULL); }
JNI(jint, register_1msg)(JNIEnv *env, jclass c, jstring s) {
    return PLAIN("register_msg", 0, 0, s);
}
JNI(jint, client_1init)(JNIEnv *env, jclass c, jstring s) { return PLAIN("client_init", 0, 0, s); }
JNI(jint, client_1uninit)(JNIEnv *env, jclass c, jstring s) {
    return PLAIN("client_uninit", 0, 0, s);
}
JNI(jint, set_1log_1level)(JNIEnv *env, jclass c, jstring s) {
    return PLAIN("set_log_level", 0, 0, s);
}
JNI(jint, network_1status_1changed)(JNIEnv *env, jclass c, jstring s) {
    return PLAIN("network_status_changed", 0, 0, s);
}
JNI(jint, before_1enter_1background)(JNIEnv *env, jclass c, jstring s) {
    return PLAIN("before_enter_background", 0, 0, s);
}
JNI(jint, after_1return_1foreground)(JNIEnv *env, jclass c, jstring s) {
    return PLAIN("after_return_foreground", 0, 0, s);
}

JNI(jlong, operate_1queue_1create)(JNIEnv *env, jclass c, jstring s, jobject ud) {
    jlong h = new_handle();
    pthread_mutex_lock(&g_lock);
    struct queue *q = NULL;
    for (int i = 0; i < MAX_QUEUES && q == NULL; i++)
        if (g_queues[i].handle == 0) q = &g_queues[i];
    if (q != NULL) {
        q->handle = h;
        q->status = ud ? (*env)->NewGlobalRef(env, ud) : NULL;
        q->open = NULL;
        q->open_seq = -1;
    }
    pthread_mutex_unlock(&g_lock);
    return call(env, "operate_queue_create", h, 0, s, ud, 0, h);
}

JNI(jint, operate_1queue_1destroy)(JNIEnv *env, jclass c, jlong h) {
    pthread_mutex_lock(&g_lock);
    struct queue *q = queue_find(h);
    if (q != NULL) {
        if (q->status != NULL) (*env)->DeleteGlobalRef(env, q->status);
        if (q->open != NULL) (*env)->DeleteGlobalRef(env, q->open);
        memset(q, 0, sizeof *q);
    }
    pthread_mutex_unlock(&g_lock);
    return PLAIN("operate_queue_destroy", h, 0, NULL);
}

JNI(jint, operate_1call)(JNIEnv *env, jclass c, jlong h, jstring s, jobject ud) {
    jint seq = new_seq();
    return (jint)call(env, "operate_call", h, seq, s, ud, h, seq);
}

JNI(jint, operate_1cancel)(JNIEnv *env, jclass c, jlong h, jint seq) {
    pthread_mutex_lock(&g_lock);
    struct queue *q = queue_find(h);
    if (q != NULL && q->open != NULL && q->open_seq == seq) {
        (*env)->DeleteGlobalRef(env, q->open);
        q->open = NULL;
        q->open_seq = -1;
    }
    pthread_mutex_unlock(&g_lock);
    return PLAIN("operate_cancel", h, seq, NULL);
}

/* ---- live view, playback and their controls ---- */

JNI(jlong, start_1preview)(JNIEnv *env, jclass c, jlong conn, jstring s, jobject surface,
                           jobject surface2, jint type, jobject ud) {
    return CREATE("start_preview", s, ud);
}
JNI(jint, stop_1preview)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("stop_preview", h, 0, NULL);
}
JNI(jint, switch_1stream_1type)(JNIEnv *env, jclass c, jlong h, jstring s) {
    return PLAIN("switch_stream_type", h, 0, s);
}
JNI(jlong, start_1local_1playback)(JNIEnv *env, jclass c, jstring s, jobject surface,
                                   jobject surface2, jint flag, jobject ud) {
    return CREATE("start_local_playback", s, ud);
}
JNI(jlong, start_1remote_1playback)(JNIEnv *env, jclass c, jlong conn, jstring s, jobject surface,
                                    jobject surface2, jint flag, jobject ud) {
    return CREATE("start_remote_playback", s, ud);
}
JNI(jlong, start_1sync_1playback)(JNIEnv *env, jclass c, jstring s) {
    return CREATE("start_sync_playback", s, NULL);
}
JNI(jint, stop_1playback)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("stop_playback", h, 0, NULL);
}
JNI(jint, seek_1by_1time)(JNIEnv *env, jclass c, jlong h, jstring s) {
    jobject ud = stream_target(env, h);
    jint r = (jint)call(env, "seek_by_time", h, 0, s, ud, 0, 0);
    if (ud != NULL) (*env)->DeleteGlobalRef(env, ud);
    return r;
}
JNI(jint, set_1play_1mode)(JNIEnv *env, jclass c, jlong h, jstring s) {
    return PLAIN("set_play_mode", h, 0, s);
}
JNI(jint, set_1video_1proportion)(JNIEnv *env, jclass c, jlong h, jstring s) {
    return PLAIN("set_video_proportion", h, 0, s);
}
JNI(jstring, get_1current_1time)(JNIEnv *env, jclass c, jlong h) {
    return text(env, "get_current_time", h, 0, NULL);
}
JNI(jlong, get_1current_1time_1millisecond)(JNIEnv *env, jclass c, jlong h) {
    char *answer = ask(env, "get_current_time_millisecond", h, 0, NULL);
    struct timeval tv;
    gettimeofday(&tv, NULL);
    jlong ms = answer ? strtoll(answer, NULL, 10) : (jlong)tv.tv_sec * 1000 + tv.tv_usec / 1000;
    free(answer);
    return ms;
}
JNI(jstring, get_1file_1time)(JNIEnv *env, jclass c, jstring s) {
    return text(env, "get_file_time", 0, 0, s);
}
JNI(jstring, get_1net_1stream_1info)(JNIEnv *env, jclass c, jlong h, jint type) {
    return text(env, "get_net_stream_info", h, type, NULL);
}
JNI(jint, android_1surface_1changed)(JNIEnv *env, jclass c, jlong h, jint type, jint index,
                                     jobject surface, jint state) {
    return 0;
}
JNI(jint, android_1mouse_1event)(JNIEnv *env, jclass c, jlong h, jfloat x, jfloat y, jfloat type,
                                 jint width, jint height) {
    return 0;
}
JNI(jboolean, window_1in_1zoom_1status)(JNIEnv *env, jclass c, jlong h) { return JNI_FALSE; }
JNI(jboolean, window_1in_1zoom_1status_1v1)(JNIEnv *env, jclass c, jlong h, jint index) {
    return JNI_FALSE;
}
JNI(jint, adjust_1window_1split_1percent)(JNIEnv *env, jclass c, jlong h, jint percent) {
    return PLAIN("adjust_window_split_percent", h, percent, NULL);
}
JNI(jint, fisheye_1ptz_1control)(JNIEnv *env, jclass c, jlong h, jstring s) {
    return PLAIN("fisheye_ptz_control", h, 0, s);
}
JNI(jint, set_1fishsye_1mode)(JNIEnv *env, jclass c, jlong h, jint mode) {
    return PLAIN("set_fishsye_mode", h, mode, NULL);
}
JNI(jint, open_1sound)(JNIEnv *env, jclass c, jlong h) { return PLAIN("open_sound", h, 0, NULL); }
JNI(jint, close_1sound)(JNIEnv *env, jclass c, jlong h) { return PLAIN("close_sound", h, 0, NULL); }

/* ---- pictures and recordings ---- */

JNI(jint, capture_1picture)(JNIEnv *env, jclass c, jlong h, jstring path) {
    return PLAIN("capture_picture", h, 0, path);
}
JNI(jint, capture_1picture_1v1)(JNIEnv *env, jclass c, jlong h, jstring path) {
    return PLAIN("capture_picture_v1", h, 0, path);
}
JNI(jlong, start_1async_1capture_1picture)(JNIEnv *env, jclass c, jlong h, jstring s, jobject ud) {
    return CREATE("start_async_capture_picture", s, ud);
}
JNI(jint, stop_1async_1capture_1picture)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("stop_async_capture_picture", h, 0, NULL);
}
JNI(jint, start_1record)(JNIEnv *env, jclass c, jlong h, jstring s) {
    return PLAIN("start_record", h, 0, s);
}
JNI(jint, stop_1record)(JNIEnv *env, jclass c, jlong h) { return PLAIN("stop_record", h, 0, NULL); }

/* ---- talk ---- */

JNI(jlong, start_1talk_1to_1device)(JNIEnv *env, jclass c, jlong conn, jstring s, jobject ud) {
    return CREATE("start_talk_to_device", s, ud);
}
JNI(jlong, start_1talk_1to_1channel)(JNIEnv *env, jclass c, jlong conn, jstring s, jobject ud) {
    return CREATE("start_talk_to_channel", s, ud);
}
JNI(jint, stop_1talk)(JNIEnv *env, jclass c, jlong h) { return PLAIN("stop_talk", h, 0, NULL); }
JNI(jint, open_1talk_1record)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("open_talk_record", h, 0, NULL);
}
JNI(jint, close_1talk_1record)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("close_talk_record", h, 0, NULL);
}
JNI(jint, start_1send_1talk_1data)(JNIEnv *env, jclass c, jlong h, jstring s) {
    return PLAIN("start_send_talk_data", h, 0, s);
}
JNI(jint, stop_1send_1talk_1data)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("stop_send_talk_data", h, 0, NULL);
}
JNI(jint, talk_1voice_1change)(JNIEnv *env, jclass c, jlong h, jstring s) {
    return PLAIN("talk_voice_change", h, 0, s);
}

/* ---- cloud storage ---- */

JNI(jlong, storage_1create)(JNIEnv *env, jclass c, jlong conn, jstring s) {
    return CREATE("storage_create", s, NULL);
}
JNI(jint, storage_1destroy)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("storage_destroy", h, 0, NULL);
}
JNI(jint, storage_1start_1search)(JNIEnv *env, jclass c, jlong h, jobject ud) {
    return (jint)call(env, "storage_start_search", h, 0, NULL, ud, 0, 0);
}
JNI(jint, storage_1stop_1search)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("storage_stop_search", h, 0, NULL);
}
JNI(jint, storage_1start_1playback)(JNIEnv *env, jclass c, jlong h, jstring s, jobject surface,
                                    jobject surface2, jint flag, jobject ud) {
    return (jint)call(env, "storage_start_playback", h, 0, s, ud, 0, 0);
}
JNI(jint, storage_1stop_1playback)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("storage_stop_playback", h, 0, NULL);
}
JNI(jint, storage_1start_1download_1by_1file)(JNIEnv *env, jclass c, jlong h, jstring s,
                                              jobject ud) {
    return (jint)call(env, "storage_start_download_by_file", h, 0, s, ud, 0, 0);
}
JNI(jint, storage_1start_1download_1by_1time)(JNIEnv *env, jclass c, jlong h, jstring s,
                                              jobject ud) {
    return (jint)call(env, "storage_start_download_by_time", h, 0, s, ud, 0, 0);
}
JNI(jint, storage_1stop_1download)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("storage_stop_download", h, 0, NULL);
}

/* ---- device downloads and LAN search ---- */

JNI(jlong, start_1download_1by_1file)(JNIEnv *env, jclass c, jlong conn, jstring s, jobject ud) {
    return CREATE("start_download_by_file", s, ud);
}
JNI(jlong, start_1download_1by_1time)(JNIEnv *env, jclass c, jlong conn, jstring s, jobject ud) {
    return CREATE("start_download_by_time", s, ud);
}
JNI(jint, stop_1download)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("stop_download", h, 0, NULL);
}
JNI(jlong, start_1multi_1search)(JNIEnv *env, jclass c, jstring s, jobject ud) {
    return CREATE("start_multi_search", s, ud);
}
JNI(jint, stop_1multi_1search)(JNIEnv *env, jclass c, jlong h) {
    return PLAIN("stop_multi_search", h, 0, NULL);
}
