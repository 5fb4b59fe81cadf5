package app.ui.callback

import com.alvodex.stu.ui.activity.AdvanceIntelligentActivity
import app.guide.shade.PictureSheet
import app.util.StudentIdentityChecker
import rx.functions.Action1

class AdvancePermissionCheckAction(val activity: AdvanceIntelligentActivity): Action1<Void> {
    override fun call(t: Void?) {
        // Either paper permission is enough. With neither, the call does nothing and shows no tip.
        val hasPaperV1Auth = StudentIdentityChecker.INSTANCE.hasPaperV1Auth(null)
        val hasPaperTBoxAuth = StudentIdentityChecker.INSTANCE.hasPaperTextbookAuth(null)
        if (hasPaperV1Auth || hasPaperTBoxAuth){
            //有权限
            if (AdvanceIntelligentActivity.getPictureSheet(activity) == null){
                AdvanceIntelligentActivity.setPictureSheet(activity, PictureSheet.getInstance())
            }
            AdvanceIntelligentActivity.getPictureSheet(activity)!!.init(activity)
            AdvanceIntelligentActivity.getPictureSheet(activity)!!.show()
            AdvanceIntelligentActivity.getPictureSheet(activity)!!.setListener(AdvancePermissionCallback(this))
        }
    }

}
