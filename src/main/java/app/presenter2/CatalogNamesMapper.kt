/*
 * Rx mapping step that hands the catalog names to the presenter's prioritizeThird.
 */
package app.presenter2

import rx.functions.Func1

class CatalogNamesMapper(private val helper: SchoolSeriesPresenter) : Func1<List<String>, List<String>> {
  override fun call(t: List<String>): List<String> {
    // The list must be an ArrayList at runtime, or the cast throws ClassCastException.
    return helper.prioritizeThird(t as ArrayList<String>)
  }
}
