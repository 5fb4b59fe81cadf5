/*
 * After a textbook choice is accepted, stores publication, term and grade on the current student
 * and saves the student. It then tells the view and posts a TextbookChangedEvent on the Otto bus.
 */
package app.presenter2

import app.event.TextbookChangedEvent
import app.util.StudentInfoHelper
import cn.selvonia.commons.OttoManager
import rx.functions.Action1

class PublicationSelectSubscriber<T>(val presenter: TeachingMaterialPresenter4, val publication:String,val grade:String) : Action1<String> {
    /**
     * The response string t is not read; only the constructor values are stored.
     */
    override fun call(t: String?) {
        val user = StudentInfoHelper.getCurrentStudent()
        if(user!=null) {//设置完教材后，保存教材
            user.publication = publication
            user.term = presenter.findSemester(publication)
            user.grade = grade
        }

        StudentInfoHelper.saveStudent(user)
        presenter.view.postTeachingMaterialSuccess()
        OttoManager.getInstance().post(TextbookChangedEvent())
    }
}
