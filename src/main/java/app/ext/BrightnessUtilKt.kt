/*
 * Reads and writes the system screen brightness and its automatic mode through Settings.System,
 * and overrides brightness for a single activity window. The system-level functions go through
 * AndUtil.appContext, so AndUtil.init must have run first. setScreenBrightness first checks
 * isAutoBrightness and, when it is true, calls setAutoBrightness(false), so the mode is manual
 * before the value is written.
 */
package app.ext

import android.app.Activity
import android.provider.Settings
import android.support.annotation.IntRange
import android.support.annotation.RequiresPermission

/**
 * 获取屏幕的亮度   0-255
 */
fun  getScreenBrightness(): Int {
    val resolver = AndUtil.appContext.contentResolver
    // -1 stays the result when the setting is not found, so callers must treat -1 as unknown
    // rather than as a brightness level.
    var nowBrightnessValue =-1
    try {
        nowBrightnessValue = Settings.System.getInt(
            resolver, Settings.System.SCREEN_BRIGHTNESS)
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
    }
    return nowBrightnessValue
}
/**
 * 设置屏幕亮度 0-255
 */
@RequiresPermission("android.permission.WRITE_SETTINGS")
fun   setScreenBrightness(@IntRange(from = 0, to = 255) value:Int) {
    if (isAutoBrightness()){
        setAutoBrightness(false)
    }
    val resolver = AndUtil.appContext.contentResolver
    val uri = Settings.System
            .getUriFor(Settings.System.SCREEN_BRIGHTNESS)
        // Writing system settings throws SecurityException unless the app holds WRITE_SETTINGS,
        // and the boolean that putInt returns is ignored here. notifyChange then alerts observers
        // registered on the brightness URI.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, value)
        resolver.notifyChange(uri, null)
}
/**
 * 设置屏幕自动亮度
 */
fun   setAutoBrightness( auto: Boolean):Boolean {
    // Returns whether putInt stored the new mode.
    return Settings.System.putInt(AndUtil.appContext.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
            if (auto)
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            else
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
}
/**
 * 是否开启了屏幕自动亮度
 */
fun   isAutoBrightness(): Boolean {
    var autoBrightness = false
    try {
        // The result is false both when the mode is manual and when the setting is missing.
        val activate = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
        autoBrightness = Settings.System.getInt(AndUtil.appContext.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE) ==activate
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
    }
    return autoBrightness
}
/**
 * 设置当前界面的亮度 亮度范围是0f-1f;
 *
 */
fun   Activity.setWindowBrightness(brightness:Float) {
    val window = this.window
    val lp = window.attributes
    var  brightness = brightness
    // Values outside 0 to 1 are replaced: 1.5f or -0.2f becomes -1f, while 0.5f is applied as
    // given.
    if (brightness >1 || brightness < 0) {
        brightness = -1f  //-1 表示不覆盖，使用系统亮度
    }
    lp.screenBrightness = brightness
    window.attributes = lp

}
/**
 * 获取当前界面的亮度
 *
 */
fun   Activity.getWindowBrightness() :Float{
    // Returns the window's own override, not the system level, so it reads -1f when no override
    // has been set.
    return this.window.attributes.screenBrightness

}
