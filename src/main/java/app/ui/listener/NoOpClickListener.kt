/*
 * A shared View.OnClickListener whose clicks have no effect.
 */
package app.ui.listener

import android.view.View

object NoOpClickListener : View.OnClickListener{

    override fun onClick(v: View?) {
        // do nothing
    }
}
