/*
 * Reads the application's label, version name, version code and package name once and serves them
 * from a single shared instance. of() builds the instance on the first call; every later call
 * returns the same values, whatever context it is given. getAppVersion and getVersionName return
 * the same field, as do getBundleId and getPackageName.
 */
package ad.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Name, version and package of the application, read once from the package manager.
 */
public class AppDetails implements AppInfo {
    @Nullable
    private static AppDetails sharedInstance;

    @NonNull
    private final String appName;
    @NonNull
    private final String versionName;
    private final long versionCode;
    @NonNull
    private final String packageName;

    private AppDetails(@NonNull Context context) {
        packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Without application info, the package name stands in for the label.
        appName = applicationInfo != null ? String.valueOf(applicationInfo.loadLabel(packageManager)) : packageName;
        // An empty name and code 0 remain when the package lookup fails.
        String name = "";
        long code = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            name = packageInfo.versionName != null ? packageInfo.versionName : "";
            // From API 28 the long code also carries the major version bits; older releases only
            // have the int versionCode.
            code = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            // not reached for the application's own package
        }
        versionName = name;
        versionCode = code;
    }

    @NonNull
    public static synchronized AppDetails of(@NonNull Context context) {
        if (sharedInstance == null) {
            // Using the application context keeps the shared instance from holding an activity.
            sharedInstance = new AppDetails(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sharedInstance;
    }

    @NonNull
    @Override
    public String getAppName() {
        return appName;
    }

    @NonNull
    @Override
    public String getAppVersion() {
        return versionName;
    }

    @NonNull
    @Override
    public String getBundleId() {
        return packageName;
    }

    @NonNull
    public String getVersionName() {
        return versionName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }
}
