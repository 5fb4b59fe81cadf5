/*
 * Adds marked catalog strings to the shared categories list as names, skipping unmarked strings
 * and names already present.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import rx.functions.Action1

class CatalogNameAction(val categories: ArrayList<String>) : Action1<String> {
    override fun call(t: String) {
        // a "!!!" prefix marks a category name
        if (StringUtils.contains(t, "!!!")) {
            // Drops the first three characters, so "!!!Unit1" becomes "Unit1".
            val catalogName = StringUtils.substring(t, 3, t.length)
            if (!categories.contains(catalogName)) {
                categories.add(catalogName)
            }
        }

    }
}
