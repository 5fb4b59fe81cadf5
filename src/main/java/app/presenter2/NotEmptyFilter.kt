/*
 * Rx filter predicate that passes a string only when it is neither null nor empty.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import rx.functions.Func1

object NotEmptyFilter: Func1<String?,Boolean> {
    override fun call(string: String?): Boolean = if (StringUtils.isNotEmpty(string)) {
        true
    }else{
        false
    }
}
