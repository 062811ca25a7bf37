/*
 * Checks for the WeChat app by listing every installed package and comparing each package name
 * with com.tencent.mm.
 */
package gardatia.happyworld.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class IsOtherAppAvailable {

    /**
     * Whether the WeChat app (package com.tencent.mm) is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        // Flags 0 asks only for basic package info, which is enough for the name comparison.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
