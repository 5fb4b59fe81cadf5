/*
 * Renders one answer option of a listening multiple-choice question as either text or an image,
 * based on `optionType`. It also wires taps on the option to the two callbacks the adapter passes
 * in. `OnCreateViewHolder` gives each `ViewHolder` the adapter's current option type, callbacks
 * and `notifyType`. `setData` then compares the option's `name` with the item's `right` and
 * `choiceItem` fields to choose colours or marker icons. In `notifyII` mode taps are disabled and
 * the correct and chosen answers are marked. In `notifyItem` mode only the current selection is
 * highlighted.
 */
package app.adapter.oral

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.EventTracker
import app.util.FrescoImageLoader
import app.util.StaticResources
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.oral.OralListenMc
import com.alvodex.stu.utils.config.ValueMaps
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * `factSelect` receives whether a tapped option is the right one, `choiceItem` receives the tapped
 * option's name, and `notifyType` selects how options are marked.
 */
class OralListenMCItemAdapter(context: Context, private var factSelect: (Boolean) -> (Unit), private var choiceItem: (String) -> (Unit), private var notifyType: ValueMaps.NotifyType) : RecyclerArrayAdapter<OralListenMc.ListeningQuestions.AnswerOptionWR>(context) {

    /**
     * Must be assigned before the first view holder is created, or reading it throws. Each holder
     * copies the value when it is built, so changing it later does not affect holders that already
     * exist.
     */
    lateinit var optionType: String

    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(viewGroup, optionType, factSelect, choiceItem, notifyType)
    }

    /**
     * Holds its own copies of the adapter's settings, so a rebind uses the values captured when
     * this holder was created.
     */
    class ViewHolder(viewGroup: ViewGroup, private var optionType: String, private var factSelect: (Boolean) ->(Unit), private var choiceItem: (String) -> Unit, private var notifyType: ValueMaps.NotifyType) : BaseViewHolder<OralListenMc.ListeningQuestions.AnswerOptionWR>(viewGroup, R.layout.item_oral_listen_mc_item) {
        fun getFactSelect() = factSelect
        fun getChoiceItem() = choiceItem
        fun contextOf(): Context = context
        /**
         * Captured from the freshly inflated layout before any `setTextColor` call, so
         * `notifyItem` mode can restore the original colours on a recycled row.
         */
        private val defaultChoiceColors = itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice).textColors

        override fun setData(data: OralListenMc.ListeningQuestions.AnswerOptionWR) {
            // Any value other than "text" or "image" only reports a debug event and leaves the row
            // unbound.
            when (optionType) {
                "text" -> {
                    var choiceName = data.name
                    itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice).text = data.displayValue
                    itemView.findViewById<SimpleDraweeView>(R.id.sdv_picture_mc).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_wr).visibility = View.GONE
                    var right = data.right
                    val choiceItem = data.choiceItem
                    // `notifyII` with no stored choice colours only the correct option green. With
                    // a choice, e.g. right "B" and choice "C", B turns green and C red. If the
                    // choice is "B", only B turns green.
                    if (notifyType == ValueMaps.NotifyType.notifyII) {
                        if (StringUtils.isEmpty(choiceItem)) {
                            if (StringUtils.equals(choiceName, right)){
                                itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice).setTextColor(context.resources.getColor(R.color.green))
                            }
                        } else {
                            // `StringUtils.equals` is null-safe, so a null `right` together with a
                            // null choice counts as a match.
                            val fact = StringUtils.equals(right, choiceItem)
                            if (!fact && StringUtils.equals(choiceName, right)) {
                                itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice).setTextColor(context.resources.getColor(R.color.green))
                            }
                            if (StringUtils.equals(choiceItem, choiceName)) {
                                itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice).setTextColor(context.resources.getColor(if (!fact) R.color.red else R.color.green))
                            }
                        }
                    } else if (notifyType == ValueMaps.NotifyType.notifyItem) {
                        if (StringUtils.equals(choiceItem, choiceName)) {
                            itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice).setTextColor(context.resources.getColor(R.color.question_select_color))
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice).setTextColor(defaultChoiceColors)
                        }
                    }
                    if (notifyType == ValueMaps.NotifyType.notifyII) {
                        itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice).setOnClickListener(null)
                    } else {
                        // Inside this lambda, `this.choiceItem` is the holder's callback, not the
                        // local `choiceItem` string that shadows it.
                        itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice).setOnClickListener {
                            this.choiceItem(choiceName)
                            val factName = right

                            // Reports true only when the tapped option's name equals `right`.
                            factSelect(StringUtils.equals(factName, choiceName))
                        }
                    }
                }
                "image" -> {
                    var choiceName = data.name
                    itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice).visibility = View.GONE
                    itemView.findViewById<SimpleDraweeView>(R.id.sdv_picture_mc).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_wr).visibility = View.GONE
                    // The image is read from a local file whose path is derived from the option
                    // name, not from a network URL.
                    val imagePath = StaticResources.getSaveFilePath(choiceName)
                    itemView.findViewById<SimpleDraweeView>(R.id.sdv_picture_mc).controller = FrescoImageLoader.buildSizedController("file://$imagePath", R.dimen.d170, R.dimen.d115)
                    var right = data.right
                    val choiceItem = data.choiceItem
                    // Same rules as the text branch, but shown with the `iv_wr` icon instead of
                    // colour. Every branch sets its visibility so a recycled row does not keep a
                    // stale icon.
                    if (notifyType == ValueMaps.NotifyType.notifyII) {
                        if (StringUtils.isEmpty(choiceItem)) {
                            if (StringUtils.equals(right, choiceName)) {
                                itemView.findViewById<ImageView>(R.id.iv_wr).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.iv_wr).setImageResource(R.drawable.icon_right_f)
                            } else {
                                itemView.findViewById<ImageView>(R.id.iv_wr).visibility = View.GONE
                            }
                        } else {
                            // When the choice is wrong, the chosen option gets the wrong icon and
                            // the correct option the right icon. These are different rows, so the
                            // later block never overrides the chosen row.
                            val fact = StringUtils.equals(right, choiceItem)
                            if (StringUtils.equals(choiceItem, choiceName)) {
                                itemView.findViewById<ImageView>(R.id.iv_wr).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.iv_wr)
                                        .setImageResource(if (fact) R.drawable.icon_right_f else R.drawable.icon_wrong)
                            } else {
                                itemView.findViewById<ImageView>(R.id.iv_wr).visibility = View.GONE
                            }
                            if (!fact && StringUtils.equals(right, choiceName)) {
                                itemView.findViewById<ImageView>(R.id.iv_wr).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.iv_wr).setImageResource(R.drawable.icon_right_f)
                            }
                        }
                    } else if (notifyType == ValueMaps.NotifyType.notifyItem) {
                        // In selection mode, only the option whose name equals the stored choice
                        // shows the `icon_right_d` marker.
                        if (StringUtils.equals(choiceItem, choiceName)) {
                            itemView.findViewById<ImageView>(R.id.iv_wr).visibility = View.VISIBLE
                            itemView.findViewById<ImageView>(R.id.iv_wr).setImageResource(R.drawable.icon_right_d)
                        } else {
                            itemView.findViewById<ImageView>(R.id.iv_wr).visibility = View.GONE
                        }
                    }

                    if (notifyType == ValueMaps.NotifyType.notifyII) {
                        itemView.findViewById<SimpleDraweeView>(R.id.sdv_picture_mc).setOnClickListener(null)
                    } else {
                        // As in the text branch, the holder's callback records the tapped name,
                        // then `factSelect` reports whether it matches `right`.
                        itemView.findViewById<SimpleDraweeView>(R.id.sdv_picture_mc).setOnClickListener {
                            this.choiceItem(choiceName)
                            val factName = right

                            factSelect(StringUtils.equals(factName, choiceName))
                        }
                    }
                }
                else -> {
                    EventTracker.reportDebug("没有获取到 optionType")
                }
            }

        }
    }
}
