/*
 * Sets up the Mars xlog logger when the provider is created, before any query is made. It reads
 * the "XLogMaxAliveTime" manifest meta-data as a number of days and turns it into the retention
 * time in seconds. It then finds the current process name by matching this process's pid. Finally
 * it opens Xlog under the app's files directory, installs it as the backend for the xlog Log
 * facade, and writes system info and a summary line.
 */
package com.dallatia.common.log;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mars.xlog.Xlog;

import logging.LogConfig;
import ef.LogFileNaming;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class RSLogProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        // 日志过期时间，单位:秒, 过期的日志会被s删除

        String processName = "";
        // Default retention is ten days, 864000 seconds. It stays in force when the meta-data key
        // is missing, the package lookup fails or the value is not an integer.
        long maxAliveSeconds = TimeUnit.DAYS.toSeconds(10);
        Context context = getContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String keepAliveTime = "";
        try {
            ApplicationInfo ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // A meta-data value can be stored as an Integer or a String, so String.valueOf turns
            // either into text, for example 7 into "7", before parsing.
            if (ApplicationInfo.metaData != null && ApplicationInfo.metaData.containsKey("XLogMaxAliveTime")) {
                keepAliveTime = String.valueOf(ApplicationInfo.metaData.get("XLogMaxAliveTime"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(keepAliveTime)) {
            try {
                // A non-integer value such as "7.5" throws NumberFormatException, which is only
                // printed, so maxAliveSeconds keeps its default.
                int aliveTime = Integer.parseInt(keepAliveTime);
                // Any value below one is raised to one day: both 0 and -3 give 86400 seconds,
                // while 7 gives 604800.
                if (aliveTime < 1) {
                    maxAliveSeconds = TimeUnit.DAYS.toSeconds(1);
                } else {
                    maxAliveSeconds = TimeUnit.DAYS.toSeconds(aliveTime);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Resolves to the files directory plus "/log/". It is logged as logPath and passed to Xlog
        // next to a separate files-directory "/xlog" path.
        String cachePath = getContext().getFilesDir().getAbsolutePath() + File.separator + "log" + File.separator;
        Context processContext = getContext();
        int myPid = android.os.Process.myPid();
        // look up the name of the current process
        for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager) processContext.getSystemService("activity"))
                .getRunningAppProcesses()) {
            // If no running process matches the pid, processName keeps its initial value, and the
            // summary line logs it as such.
            if (info.pid == myPid) {
                processName = info.processName;
                break;
            }
        }
        String appPackageName = getContext().getPackageName();
        Context logContext = getContext();
        String nameprefix = LogFileNaming.getNamePrefix(getContext(), appPackageName);
        int level = LogConfig.level;
        Log.i("RSLog", "init, nameprefix: " + nameprefix + ", logPath: " + cachePath);
// 初始化xlog
        Xlog.open(true, 0, 0, logContext.getFilesDir() + "/xlog", cachePath, nameprefix, maxAliveSeconds, "");
        // Also echoes xlog output to the console as well as to the log files.
        Xlog.setConsoleLogOpen(true);
        // Installed only after Xlog.open, so the calls that follow go through the xlog facade into
        // the opened log.
        com.tencent.mars.xlog.Log.setLogImp(new Xlog());
        com.tencent.mars.xlog.Log.i("RSLog", com.tencent.mars.xlog.Log.getSysInfo());

        // The retention value is boxed as a Long so the %d placeholder formats it as an integer.
        com.tencent.mars.xlog.Log.i("RSLogProvider", "AppName: %s, packageName:%s, processName: %s, RSLog Version: %s, BuildTime: %s, maxAliveSeconds: %d",
        LogFileNaming.getNamePrefix(getContext(), appPackageName),
        appPackageName, processName,
        "1.0.9", "2022-12-16", Long.valueOf(maxAliveSeconds));
        // Returning true tells the framework that the provider started.
        return true;

    }

    @Override
    public final Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public final String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public final int delete(Uri uri, String s, String[] strings) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
