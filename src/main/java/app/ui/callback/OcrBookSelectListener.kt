/*
 * Handles a tap on an exercise book. It reads the book from the activity's adapter and packs the
 * book id and name, together with the activity's photo limit and paper privilege, into a Bundle.
 * It then opens OCRAICourseActivity with that Bundle and finishes the current screen.
 */
package app.ui.callback

import android.content.Intent
import android.os.Bundle
import com.alvodex.stu.ui.activity.OCRAICourseActivity
import com.alvodex.stu.ui.activity.OCRAiExerciseBookActivity
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class OcrBookSelectListener(
    val activity: OCRAiExerciseBookActivity
) : RecyclerArrayAdapter.OnItemClickListener {

    override fun onItemClick(pos: Int) {
        // Rejects -1 and positions past the end. For example, with 3 books, positions 0 to 2 go
        // ahead and position 3 returns.
        if (pos == -1 || pos > activity.adapter.getCount() - 1) {
            return
        }
        val ocrBookInfo = activity.adapter.getItem(pos)
        val bundle = Bundle()
        bundle.putString("ocr_book_id", ocrBookInfo.bookId)
        bundle.putInt("ocr_ai_allowphotocountmax", activity.allowPhotoCountMax)
        bundle.putBoolean("ocr_ai_userhaspaperprivilege", activity.userHasPaperPrivilege)
        bundle.putString("OCR_bookname", ocrBookInfo.bookName)
        val intent = Intent(activity.context, OCRAICourseActivity::class.java)
        intent.putExtras(bundle)
        activity.activity.startActivity(intent)
        activity.activity.finish()
    }
}
