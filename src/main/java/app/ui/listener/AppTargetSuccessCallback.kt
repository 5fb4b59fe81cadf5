/*
 * Parses the reading-target response and rebuilds the AppTargetFragment's section list and adapter
 * from it. The JSON body becomes a ReadTargetBean, and each non-empty category becomes one
 * ReadTargetAdapterBean section in dataList. The adapter's contents, headers and footers are then
 * replaced, and a TargetDownloadHeader carrying the difficulty text is added. Both dataList and
 * the adapter belong to the fragment and are shared with it.
 */
package app.ui.listener

import android.annotation.SuppressLint
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.ReadTargetAdapterBean
import com.alvodex.stu.model.ReadTargetBean
import com.alvodex.stu.ui.fragment.AppTargetFragment
import com.alvodex.stu.utils.config.ValueMaps

class AppTargetSuccessCallback(
    val fragment: AppTargetFragment
) : StringCallback() {

    /**
     * A failed request leaves dataList and the adapter exactly as they were.
     */
    override fun failure(error: RetrofitError?) {

    }

    @SuppressLint("SetTextI18n")
    override fun success(body: String?) {
        // A response that arrives after the activity has gone is dropped before any parsing or
        // view work.
        if (!fragment.isActivityAlive())
            return
        val readTargetBean = GsonU.convert(body, ReadTargetBean::class.java)
        // When the body cannot be converted, the method does nothing, so the previous sections
        // stay on screen.
        if (readTargetBean != null) {
            fragment.dataList.clear()

            // The difficulty text joins the first grade and the first new-concept level with a
            // slash, for example grade ["G7"] and level ["2"] give "G7/2". A label is prefixed
            // only when something was found.
            var levelBuilder = ""
            if (ListU.notEmpty(readTargetBean.grade)) {
                levelBuilder += readTargetBean.grade[0]
            }

            if (ListU.notEmpty(readTargetBean.new_concept_english)) {
                levelBuilder += "/"
                levelBuilder += readTargetBean.new_concept_english[0]
            }

            if (StringUtils.isNotEmpty(levelBuilder)) {
                levelBuilder = "文章难度：$levelBuilder"
            }

            // Sections are appended in this fixed order, and that order is the order the adapter
            // shows. An empty or absent category adds no section at all.
            if (ListU.notEmpty(readTargetBean.grammar)) {
                val bean = ReadTargetAdapterBean()
                bean.title = "核心语法点"
                bean.type = ValueMaps.ReadingTarget.GRAMMAR
                bean.data = readTargetBean.grammar
                fragment.dataList.add(bean)
            }
            if (ListU.notEmpty(readTargetBean.key_words)) {
                val bean = ReadTargetAdapterBean()
                bean.title = "核心单词"
                bean.type = ValueMaps.ReadingTarget.KEY_WORDS
                bean.data = readTargetBean.key_words
                fragment.dataList.add(bean)
            }
            if (ListU.notEmpty(readTargetBean.phrases)) {
                val bean = ReadTargetAdapterBean()
                bean.title = "短语搭配"
                bean.type = ValueMaps.ReadingTarget.PHRASES
                bean.data = readTargetBean.phrases
                fragment.dataList.add(bean)
            }
            if (ListU.notEmpty(readTargetBean.words)) {
                val bean = ReadTargetAdapterBean()
                bean.title = "拓展词汇"
                bean.type = ValueMaps.ReadingTarget.WORDS
                bean.data = readTargetBean.words
                fragment.dataList.add(bean)
            }
            if (ListU.notEmpty(readTargetBean.sentences)) {
                val bean = ReadTargetAdapterBean()
                bean.title = "拓展句型"
                bean.type = ValueMaps.ReadingTarget.SENTENCES
                bean.data = readTargetBean.sentences
                fragment.dataList.add(bean)
            }
            if (ListU.notEmpty(readTargetBean.expression)) {
                val bean = ReadTargetAdapterBean()
                bean.title = "高级表达"
                bean.type = ValueMaps.ReadingTarget.EXPRESSION
                bean.data = readTargetBean.expression
                fragment.dataList.add(bean)
            }

            // Headers and footers are cleared first so that repeated successful responses do not
            // stack extra download headers.
            fragment.adapter.removeAllHeader()

            fragment.adapter.removeAllFooter()
            fragment.adapter
                .apply { clear(); addAll(fragment.dataList) }
            // The header is added after the items and receives this callback together with the
            // difficulty text, which may be empty.
            fragment.adapter
                .addHeader(TargetDownloadHeader(this, levelBuilder))
        }
    }

}
