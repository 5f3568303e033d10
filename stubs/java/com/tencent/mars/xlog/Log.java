package com.tencent.mars.xlog;

/**
 * Stand-in for Tencent Mars xlog's Log facade (the library is not served by Maven Central).
 * Formats like the original (String.format when arguments are given) and hands each line to the
 * installed LogImp, or to android.util.Log until one is set.
 */
public class Log {

    public interface LogImp {
        void log(int level, String tag, String msg);

        void flush(boolean sync);
    }

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    private static volatile LogImp imp;

    public static void setLogImp(LogImp logImp) {
        imp = logImp;
    }

    public static void appenderFlush(boolean sync) {
        LogImp current = imp;
        if (current != null) current.flush(sync);
    }

    public static String getSysInfo() {
        return "[" + android.os.Build.MODEL + ", Android " + android.os.Build.VERSION.RELEASE + "]";
    }

    public static void v(String tag, String format, Object... args) {
        write(LEVEL_VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        write(LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        write(LEVEL_INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        write(LEVEL_WARNING, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        write(LEVEL_ERROR, tag, format, args);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        write(LEVEL_ERROR, tag, format, args);
        if (tr != null) write(LEVEL_ERROR, tag, android.util.Log.getStackTraceString(tr));
    }

    private static void write(int level, String tag, String format, Object... args) {
        String msg = format == null ? "null" : format;
        if (args != null && args.length > 0) {
            try {
                msg = String.format(msg, args);
            } catch (java.util.IllegalFormatException ignored) {
                // keep the raw text, as a misformatted line is still worth having
            }
        }
        LogImp current = imp;
        if (current != null) {
            current.log(level, tag, msg);
        } else {
            android.util.Log.println(android.util.Log.DEBUG + level, tag, msg);
        }
    }
}
