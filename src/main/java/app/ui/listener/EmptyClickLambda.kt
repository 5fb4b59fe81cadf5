/*
 * A shared click function that ignores the view and does nothing.
 */
package app.ui.listener

import android.view.View

object EmptyClickLambda : (View?) -> Unit {

    override fun invoke(it: View?) {
    }
}
