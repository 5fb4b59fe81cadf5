package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.app.NotificationManagerCompat

object NotificationPermissionChecker {
    @JvmField
    val instance: NotificationPermissionChecker = this

    @JvmField
    val checker: NotificationPermissionChecker = this

    @JvmStatic
    fun isEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun isNotificationEnabled(context: Context): Boolean = isEnabled(context)

    fun isPermissionGranted(context: Context): Boolean = isEnabled(context)

    fun openSettings(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivity(intent)
    }

    fun openNotificationSetting(activity: Activity) = openSettings(activity)

    fun check(activity: Activity) {
        if (!isEnabled(activity)) openSettings(activity)
    }
}
