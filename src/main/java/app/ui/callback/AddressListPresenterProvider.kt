/*
 * Builds a new CoursePresenter4 bound to the address list activity each time it is invoked.
 */
package app.ui.callback

import app.presenter2.CoursePresenter4
import com.alvodex.stu.ui.activity.AddressListActivity

class AddressListPresenterProvider(
    val activity: AddressListActivity
) : () -> CoursePresenter4 {
    override fun invoke(): CoursePresenter4 {
        return CoursePresenter4(activity)
    }
}
