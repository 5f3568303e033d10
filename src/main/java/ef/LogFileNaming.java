package ef;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Name prefix of the xlog files (logged as the AppName): the app's label, or the package name
 * when the package cannot be read.
 */
public final class LogFileNaming {
    public static String getNamePrefix(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
