package app.ui.callback

import com.alvodex.stu.ui.activity.OCRAiExerciseBookActivity
import u.d.b_2

class OcrBackPressAction(val activity: OCRAiExerciseBookActivity) : b_2<Void> {
    override fun call(aVoid: Void?) {
        // Sends the event through onBackPressed, so the activity's own back handling applies.
        activity.onBackPressed()
    }
}
