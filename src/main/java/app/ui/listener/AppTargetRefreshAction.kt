/*
 * On each emitted click, reloads the sign-in student data by calling the fragment's
 * getSignInStudent.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.AppTargetFragment

import rx.functions.Action1

class AppTargetRefreshAction<T>(val fragment:AppTargetFragment) : Action1<Void>{

    override fun call(v: Void?) {
        fragment.getSignInStudent()
    }
}
