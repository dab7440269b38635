package com.cydedor.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;

public final class DeviceInfoUtils {

    // Collects app version and Build fields; returns an empty string if any step fails.
    public static String getDeviceInfo(Context context) {
        StringBuilder deviceInfo = new StringBuilder();

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is written as the literal text "null" rather than skipped.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.append("versionName:").append(versionName).append("\n");
                deviceInfo.append("versionCode:").append(versionCode).append("\n");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("DeviceInfoUtils", "an error occured when collect package info", e);
            return "";
        }
        // Reflection picks up every declared field of Build, so the lines produced vary with the
        // platform version.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // get(null) works only for static fields; a null value is written as "null", and any
                // other failure discards everything collected, version lines included, and returns "".
                deviceInfo.append(field.getName())
                        .append(":")
                        .append(field.get(null))
                        .append("\n");
            } catch (Exception e) {
                Log.e("DeviceInfoUtils", "an error occured when collect package info", e);
                return "";
            }
        }
        return deviceInfo.toString();
    }
}
