package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Tencent Mars xlog's file appender (not served by Maven Central). Writes plain text
 * lines to logDir/prefix_yyyyMMdd.xlog, so that the app's log upload finds real files, and echoes
 * them to android.util.Log while the console log is open.
 */
public class Xlog implements Log.LogImp {

    private static final String[] LEVELS = {"V", "D", "I", "W", "E"};
    private static volatile boolean console;
    private static File logDir;
    private static String prefix = "log";
    private static Writer writer;

    public static synchronized void open(boolean isAsync, int level, int mode, String cacheDir, String logDir,
                                         String namePrefix, long maxAliveSeconds, String pubKey) {
        Xlog.logDir = new File(logDir);
        Xlog.logDir.mkdirs();
        Xlog.prefix = namePrefix;
    }

    public static void setConsoleLogOpen(boolean open) {
        console = open;
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (console) android.util.Log.println(android.util.Log.VERBOSE + level, tag, msg);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        synchronized (Xlog.class) {
            try {
                if (writer == null && logDir != null) {
                    String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
                    writer = new FileWriter(new File(logDir, prefix + "_" + day + ".xlog"), true);
                }
                if (writer != null) writer.write(time + " " + LEVELS[Math.max(0, Math.min(4, level))] + "/" + tag + ": " + msg + "\n");
            } catch (IOException ignored) {
                // a log line that can't be written is dropped, as the original does
            }
        }
    }

    @Override
    public void flush(boolean sync) {
        synchronized (Xlog.class) {
            try {
                if (writer != null) writer.flush();
            } catch (IOException ignored) {
                // nothing more to do
            }
        }
    }
}
