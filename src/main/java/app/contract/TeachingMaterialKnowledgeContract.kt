/*
 * Pairs an ErrorView-based view that shows a student identity, knowledge and books with a
 * NextEvent-based presenter that loads and selects knowledge by a Long id.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge

interface TeachingMaterialKnowledgeContract {
    interface View : ErrorView {
        fun showStudentIdentity(studentIdentityInfo: StudentIdentityInfo?)

        fun showKnowledge(knowledge: TeachingMaterialKnowledge)

        fun showBooks(books: List<Books>?)
    }

    interface Presenter : NextEvent {
        /**
         * hasData travels with the id here; selectKnowledge takes the same Long id type without
         * it.
         */
        fun loadKnowledge(id: Long, hasData: Boolean)

        fun selectKnowledge(id: Long)

        fun refresh()

        fun loadData()
    }
}
