/*
 * Collects tags from a stream of strings into the shared list, adding each tag only once.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import rx.functions.Action1

class TagCollector(val tags: ArrayList<String>): Action1<String?> {

    override fun call(t: String?) {
        // A null string fails this test, so t is not null below.
        if (StringUtils.contains(t, "!!!")) {
            // The first three characters are dropped wherever the marker sits, so "!!!math"
            // becomes "math".
            val substring = StringUtils.substring(t, 3, t!!.length)
            if (!tags.contains(substring)) {
                tags.add(substring)
            }
        }
    }
}
