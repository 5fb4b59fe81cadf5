/*
 * Shared click listener that does nothing; one object instance can serve any view.
 */
package app.ui.callback

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {

    }
}
