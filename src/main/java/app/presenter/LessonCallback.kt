/*
 * Listener for lesson progress by week and class, word results tagged with an id, and completion.
 */
package app.presenter

import java.util.ArrayList

interface LessonCallback {
    fun onProgress(weekNum: Int, classNum: Int)

    fun onWordsLoaded(wordList: ArrayList<String>, id: Long)

    fun onItemLoaded(word: String, id: Long)

    fun onFinished()
}
