/*
 * Reads this app's version name and version code from PackageManager and logs each one. The name
 * falls back to an empty string and the code to 0 when the lookup throws.
 */
package com.dorromex.arglobeshop.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.util.Log

object VersionUtil {

    fun getVersion(mContext: Context): String {
        var version = ""
        try {
            val packageInfo: PackageInfo? = mContext.packageManager?.getPackageInfo(
                mContext.packageName, 0
            )
            // A null PackageInfo or versionName becomes the string "null" here, not the empty
            // default.
            version = packageInfo?.versionName.toString()
        } catch (e: Exception) {
        }

        Log.e("okgo", "app version : $version")
        return version
    }

    fun getVersionCode(mContext: Context): Long {
        var version: Long = 0
        try {
            val info = mContext.packageManager?.getPackageInfo(
                mContext.packageName, 0
            )
            // longVersionCode, available from API level 28, holds versionCodeMajor in its upper 32
            // bits.
            version = info?.longVersionCode ?: 0
        } catch (e: Exception) {
        }

        Log.e("okgo", "app version : $version")
        return version
    }
}
