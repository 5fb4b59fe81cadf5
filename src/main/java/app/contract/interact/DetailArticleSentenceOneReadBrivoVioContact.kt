/*
 * Extends speech listening and evaluation. The view also shows sentences and answers, and the
 * presenter also plays or stops a single media item.
 */
package app.contract.interact

import android.util.SparseArray
import app.base.presenter.SpeechEvaluator
import app.ui.contract.SpeechListener
import com.alvodex.stu.model.BaseLearnMedia

interface DetailArticleSentenceOneReadBrivoVioContact {
    interface DetailArticleSentenceOneReadView : SpeechListener {
        /**
         * Sentences arrive as nested string lists, with answers keyed by int in a SparseArray
         * rather than a map.
         */
        fun showSentences(sentences: List<List<String>>,answerMap: SparseArray<String>)
        fun showAnswer(answerList: List<String>,answer: String)
    }

    interface DetailArticleSentenceOneReadPresenter : SpeechEvaluator {
        fun playMedia(media: BaseLearnMedia)
        fun stopMedia(media: BaseLearnMedia)
    }
}
