/*
 * True when StudentApplication.channel differs from "xuzhou", including when it is null, since
 * StringUtils.equals is null-safe.
 */
package app.util

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.StudentApplication

object EnvironmentChecker {
    fun isNotXuzhou(): Boolean = !StringUtils.equals(StudentApplication.channel, "xuzhou")
}
