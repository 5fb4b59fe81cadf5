/*
 * Action that passes its trigger to the exercise-book activity's onBackPressed, so it behaves like
 * the system back key.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.OCRAiExerciseBookActivity
import rx.functions.Action1

class OcrBackPressAction(val activity: OCRAiExerciseBookActivity) : Action1<Void> {
    override fun call(aVoid: Void?) {
        activity.onBackPressed()
    }
}
