/*
 * Turns a reading-question response into a ThroughProblems object for the view, pairing the paper
 * name and key point with the course id given at construction.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.ReadingQuestionInfoBean
import com.alvodex.stu.model.ThroughProblems

class ReadingQuestionCallback (val presenter: MicroCoursePresenter,val courseId:String):GsonCallback<ReadingQuestionInfoBean>(){

    override fun success(t: ReadingQuestionInfoBean) {
        var bean = ThroughProblems()
        presenter.view.hideLoadingDialog()
        bean.name = t.paperName
        bean.knowledge = t.keyPoint
        // The course id comes from the constructor, not from the response.
        bean.course_id = courseId
        presenter.view.showProblems(bean)
    }

    override fun failure(e: RetrofitError?) {
        presenter.view.onNetworkError(e)
        presenter.view.hideLoadingDialog()
        // Failures report the network error and then show an error with a null message.
        presenter.view.showErrorMessage(null)
    }

}
