/*
 * Factory that creates a new BookAdapter from the knowledge fragment's context each time it is
 * invoked.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.TeachingMaterialsKnowledgeFragment
import app.ui.adapter.BookAdapter

class TeachingKnowledgeLazyAdapter(val fragment: TeachingMaterialsKnowledgeFragment) : Function0<BookAdapter> {
    override fun invoke(): BookAdapter {
        return BookAdapter(fragment.context)
    }
}
