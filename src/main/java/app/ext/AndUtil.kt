/*
 * Keeps the Application in a singleton so top-level helpers can reach a Context, strings and
 * colors without one being passed in. init must run before any other member, because application
 * is lateinit and reading it earlier throws UninitializedPropertyAccessException.
 */
package app.ext

import android.app.Application
import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat

/**
 * 全局 Application 上下文工具
 */
object AndUtil {

    lateinit var application: Application
    @JvmStatic
    internal val appContext: Context
        get() = application.applicationContext

    /**
     * Stores the Application and then returns a new Config each time, and Config has no members of
     * its own.
     */
    fun init(application: Application): Config {
        AndUtil.application = application
        return Config.createConfig()
    }

    @JvmStatic
    internal fun getString(@StringRes strId: Int): String {
        return appContext.getString(strId)
    }
    @JvmStatic
    internal fun getColor(@ColorRes colorId: Int) : Int {
        return ContextCompat.getColor(appContext, colorId)
    }



    class Config {
        companion object {
            fun createConfig(): Config {
                return Config()
            }
        }
    }
}
