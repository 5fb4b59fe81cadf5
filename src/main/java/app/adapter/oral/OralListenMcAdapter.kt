/*
 * Binds a list of listening questions. Each question shows a title line with the question text,
 * its score in a fixed smaller size and, when audio exists, an inline play icon. Below the title
 * sits a nested vertical list of answer options fed by OralListenMCItemAdapter. On a question's
 * first bind (notifyIII), the candidate answers are gathered, shuffled, lettered and stored on the
 * model, and the type moves to notifyII so later binds reuse them. getFactScore totals the scores
 * of questions flagged right.
 */
package app.adapter.oral

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.widget.ItemDecorationBuilder
import app.oral.callback.ResultCallback
import app.audio.adapter.MsgListener
import app.util.TextHelper
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.oral.OralListenMc.ListeningQuestions
import com.alvodex.stu.model.oral.OralListenMc.ListeningQuestions.AnswerOptionWR
import com.alvodex.stu.utils.config.ValueMaps.NotifyType
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import java.util.Collections

/**
 * The two callbacks are handed unchanged to every ViewHolder created, whatever the viewType.
 */
class OralListenMcAdapter(context: Context,
                          private var onClickCallback: ResultCallback,
                          private var oralListenIsRightCallBack: MsgListener) : RecyclerArrayAdapter<ListeningQuestions>(context) {

    override fun OnCreateViewHolder(viewGroup: ViewGroup,
                                    viewType: Int): BaseViewHolder<*> {
        return ViewHolder(viewGroup, onClickCallback, oralListenIsRightCallBack)
    }

    /**
     * 返回正确题目分数
     */
    fun getFactScore(): Float {
        // Adds the score of each item whose isRight is true, so an empty list or no correct items
        // yields 0.
        var score = 0.toFloat()
        for (model in allData) {
            if (model.isRight) {
                score += model.score
            }
        }
        return score
    }

    class ViewHolder(viewGroup: ViewGroup,
                     var clickCallback: ResultCallback,
                     var isRightCallback: MsgListener)
        : BaseViewHolder<ListeningQuestions>(viewGroup, R.layout.item_oral_listen_mc) {

        /**
         * The layout manager and divider are set once per holder here rather than in setData, so
         * rebinding a recycled holder does not stack extra decorations.
         */
        init {
            setupRecyclerView()
        }

        private fun setupRecyclerView() {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = OrientationHelper.VERTICAL
            itemView.findViewById<EasyRecyclerView>(R.id.erv_mc_item).setLayoutManager(layoutManager)

            itemView.findViewById<EasyRecyclerView>(R.id.erv_mc_item).addItemDecoration(ItemDecorationBuilder.Builder(context)
                    .size(R.dimen.d0_5)
                    .margin(R.dimen.d16, 0)
                    .color(R.color.white)
                    .build())
        }

        override fun setData(model: ListeningQuestions) {
            val spannableStringBuilder = SpannableStringBuilder()
            // Offset where the next span begins; it ends up just after the title and score text.
            var start = 0
            if (model.question_text != null) {
                itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_item_title).visibility = View.VISIBLE

                val title = model.question_text!!
                val text = TextHelper.normalizeSpaces(title)
                spannableStringBuilder.append(text)
                start += text.length
            }
            // The score is appended even without a title, so with no question_text its size span
            // starts at 0.
            val scoreStr = " (" + model.score + "分)"

            spannableStringBuilder.append(scoreStr)
            val scoreSpan = AbsoluteSizeSpan(33)
            spannableStringBuilder.setSpan(scoreSpan, start, start + scoreStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            start += scoreStr.length

            val audioPath = model.question_audio
            val enable = model.enable
            val choose = model.isChoose
            if (audioPath != null) {
                // Two spaces and then a placeholder letter, where the 'A' at start+2 is covered by
                // both the icon span and the audio span. For example, a 10-character title and a
                // 6-character score string give start 16, so both spans cover index 18 to 19.
                spannableStringBuilder.append("  A")

                val imageId: Int
                // The play icon shows when the question is enabled or already chosen; otherwise
                // the grey pause icon shows.
                if (enable || choose) {
                    imageId = R.drawable.icon_btn_oral_test_question_play
                } else {
                    imageId = R.drawable.icon_btn_oral_test_question_pause_grey
                }
                val imageSpan = ImageSpan(context, imageId)
                spannableStringBuilder.setSpan(imageSpan, start + 2, start + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                val playPauseSpan = PlayPauseSpan(audioPath, this, spannableStringBuilder, enable, choose, start, model)
                spannableStringBuilder.setSpan(playPauseSpan, start + 2, start + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                val textView = itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_item_title)
                // LinkMovementMethod makes the TextView route taps to clickable spans in its text;
                // it is set only when audio exists.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_item_title).text = spannableStringBuilder

            // Both actions close over this holder and model. They go to the option adapter
            // together with the model's notify type, which is read before the notifyIII branch
            // changes it.
            val setRight = SetRightAction(this, model)
            val setChoiceItem = SetChoiceItemAction(this, model)
            val adapter = OralListenMCItemAdapter(context, setRight, setChoiceItem, model.getNotifyType())

            val answerOption = model.answer_option
            val option_type = model.option_type
            // With an empty or null option_type no option adapter is attached here, so a recycled
            // holder keeps whatever adapter an earlier bind set.
            if (StringUtils.isNotEmpty(option_type)) {
                adapter.optionType = option_type
                when (model.getNotifyType()) {
                    NotifyType.notifyIII -> {
                        // Switching to notifyII before building means any later bind of this model
                        // skips straight to the stored options.
                        model.setNotifyType(NotifyType.notifyII)
                        // Candidates are collected with the right answer first, then up to three
                        // wrong ones, and null entries are skipped.
                        val list: MutableList<String> = ArrayList()
                        var rightString: String? = null
                        when (option_type) {
                            "text" -> {
                                rightString = answerOption?.getRight_text()
                                val first = answerOption?.getWrong_text1()
                                val second = answerOption?.getWrong_text2()
                                val third = answerOption?.getWrong_text3()
                                if (rightString != null) {
                                    list.add(rightString)
                                }
                                if (first != null) {
                                    list.add(first)
                                }
                                if (second != null) {
                                    list.add(second)
                                }
                                if (third != null) {
                                    list.add(third)
                                }
                            }
                            "image" -> {
                                rightString = answerOption?.getRight_image()
                                val first = answerOption?.getWrong_image1()
                                val second = answerOption?.getWrong_image2()
                                val third = answerOption?.getWrong_image3()
                                if (rightString != null) {
                                    list.add(rightString)
                                }
                                if (first != null) {
                                    list.add(first)
                                }
                                if (second != null) {
                                    list.add(second)
                                }
                                if (third != null) {
                                    list.add(third)
                                }
                            }
                        }

                        // A type other than text or image, or a missing right answer, leaves
                        // rightString null and ends the bind with this exception.
                        if (rightString == null) throw NullPointerException()
                        val optionWRs = buildAnswerOptions(list, rightString)
                        model.setAnswerOptionWR(optionWRs)

                        val recyclerview = itemView.findViewById<EasyRecyclerView>(R.id.erv_mc_item)
                        recyclerview.setAdapter(adapter)

                        adapter.addAll(model.getAnswerOptionWR())
                    }
                    // Later binds show the stored options unchanged, keeping their shuffled order
                    // and letters.
                    NotifyType.notifyII, NotifyType.notifyItem -> {
                        val recyclerview = itemView.findViewById<EasyRecyclerView>(R.id.erv_mc_item)
                        recyclerview.setAdapter(adapter)
                        adapter.addAll(model.getAnswerOptionWR())
                    }
                    else -> {}
                }
            }
        }

        /**
         * Shuffles the given list in place, then prefixes each entry with a letter chosen by its
         * new position and pairs it with the raw text and the right answer. For example, [R, W1,
         * W2] shuffled to [W2, R, W1] gives "a)  W2", "b)  R" and "c)  W1". There are only four
         * letters, which matches the at most four candidates gathered in setData.
         */
        private fun buildAnswerOptions(list: List<String>, answer: String): List<AnswerOptionWR> {
            Collections.shuffle(list)
            val letters = arrayOf("a)  ", "b)  ", "c)  ", "d)  ")
            val answerOptionWRs: MutableList<AnswerOptionWR> = mutableListOf()
            for ((index, str) in list.withIndex()) {
                answerOptionWRs.add(AnswerOptionWR(str, letters[index] + str, answer, ""))
            }
            return answerOptionWRs
        }

    }
}
