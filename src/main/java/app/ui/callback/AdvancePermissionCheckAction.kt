/*
 * On each event, checks both paper permissions and shows the activity's picture sheet with an
 * AdvancePermissionCallback attached if either one is granted. With neither permission, nothing
 * happens.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.AdvanceIntelligentActivity
import app.guide.shade.PictureSheet
import app.util.StudentIdentityChecker
import rx.functions.Action1

class AdvancePermissionCheckAction(val activity: AdvanceIntelligentActivity): Action1<Void> {
    override fun call(t: Void?) {
        val hasPaperV1Auth = StudentIdentityChecker.hasPaperV1Auth(null)
        val hasPaperTBoxAuth = StudentIdentityChecker.hasPaperTextbookAuth(null)
        if (hasPaperV1Auth || hasPaperTBoxAuth){
            //有权限
            if (activity.pictureSheet == null){
                activity.pictureSheet = PictureSheet.getInstance()
            }
            activity.pictureSheet!!.init(activity)
            activity.pictureSheet!!.show()
            activity.pictureSheet!!.setListener(AdvancePermissionCallback(this))
        }
    }

}
