/*
 * A stateless Rx predicate that passes only non-null, non-empty strings.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import rx.functions.Func1

object NonEmptyStringFilter:Func1<String, Boolean> {
    override fun call(t: String): Boolean {
        return StringUtils.isNotEmpty(t)
    }

}
