package com.alvodex.stu.utils.helper

/**
 * Whether this package shows the buy ads on the course home; every package does.
 */
object PackageHelper {
    @JvmStatic
    fun showBuyAd(): Boolean = true
}
