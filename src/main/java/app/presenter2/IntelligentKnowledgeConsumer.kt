/*
 * Gets the knowledge data from IntelligentCoursePresenter.removeCourses and hands it to the view's
 * getKnowledge through the companion getView.
 */
package app.presenter2

import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import rx.functions.Action1

class IntelligentKnowledgeConsumer(private val presenter: IntelligentCoursePresenter) : Action1<TeachingMaterialKnowledge> {
    override fun call(teachingMaterialKnowledge: TeachingMaterialKnowledge) {
        IntelligentCoursePresenter.getView(presenter).getKnowledge(teachingMaterialKnowledge)
    }

}
