/*
 * Handles the reading-target response on the download screen. The JSON is parsed into a
 * ReadTargetBean, and a difficulty label is built from the first grade entry and the first
 * new-concept entry. Each non-empty group (grammar, key words, phrases, words, sentences,
 * expressions) becomes one titled, typed entry in the activity's readTargets list. That list is
 * appended to the adapter and a header holding the label is added. Nothing changes if the activity
 * is gone, the JSON yields no bean, or the request fails.
 */
package app.ui.callback;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.ReadTargetAdapterBean;
import com.alvodex.stu.model.ReadTargetBean;
import com.alvodex.stu.ui.activity.DownloadNewActivity;
import com.alvodex.stu.utils.config.ValueMaps;

public class ReadTargetCallback extends StringCallback{

    public ReadTargetCallback(DownloadNewActivity activity) {
        this.activity = activity;
    }

    public final DownloadNewActivity activity;

    @Override
    public void success(String json) {
        // Returning early stops a response that arrives after the screen is gone from touching its
        // list and adapter.
        if (!activity.isActivityAlive()){
            return;
        }
        ReadTargetBean targetBean = GsonU.convert(json, ReadTargetBean.class);
        if (targetBean != null){
            // The shared list is cleared so it holds only this response's groups; the adapter is
            // only appended to here.
            activity.readTargets.clear();
            //构造文章难度标签
            String difficultyTags = "";
            if (ListU.notEmpty(targetBean.getGrade())){
                // Example: grade ["G3"] with new concept ["NCE2"] gives "G3/NCE2". With only the
                // second list the label starts with a slash, "/NCE2".
                difficultyTags += targetBean.getGrade().get(0);
            }
            if (ListU.notEmpty(targetBean.getNew_concept_english())) {
                difficultyTags += "/";
                difficultyTags += targetBean.getNew_concept_english().get(0);
            }
            // An empty label stays empty and gets no prefix.
            if (StringUtils.isNotEmpty(difficultyTags)) {
                difficultyTags = "文章难度：" + difficultyTags;
            }
            //构造核心语法点
            if (ListU.notEmpty(targetBean.getGrammar())) {
                ReadTargetAdapterBean adapterBean = new ReadTargetAdapterBean();
                adapterBean.setTitle("核心语法点");
                adapterBean.setType(ValueMaps.ReadingTarget.GRAMMAR);
                adapterBean.setData(targetBean.getGrammar());
                activity.readTargets.add(adapterBean);
            }
            //构造核心单词
            if (ListU.notEmpty(targetBean.getKey_words())) {
                ReadTargetAdapterBean adapterBean = new ReadTargetAdapterBean();
                adapterBean.setTitle("核心单词");
                adapterBean.setType(ValueMaps.ReadingTarget.KEY_WORDS);
                adapterBean.setData(targetBean.getKey_words());
                activity.readTargets.add(adapterBean);
            }
            //构造短语搭配
            if (ListU.notEmpty(targetBean.getPhrases())) {
                ReadTargetAdapterBean adapterBean = new ReadTargetAdapterBean();
                adapterBean.setTitle("短语搭配");
                adapterBean.setType(ValueMaps.ReadingTarget.PHRASES);
                adapterBean.setData(targetBean.getPhrases());
                activity.readTargets.add(adapterBean);
            }
            //构造拓展词汇
            if (ListU.notEmpty(targetBean.getWords())) {
                ReadTargetAdapterBean adapterBean = new ReadTargetAdapterBean();
                adapterBean.setTitle("拓展词汇");
                adapterBean.setType(ValueMaps.ReadingTarget.WORDS);
                adapterBean.setData(targetBean.getWords());
                activity.readTargets.add(adapterBean);
            }
            //构造拓展句型
            if (ListU.notEmpty(targetBean.getSentences())) {
                ReadTargetAdapterBean adapterBean = new ReadTargetAdapterBean();
                adapterBean.setTitle("拓展句型");
                adapterBean.setType(ValueMaps.ReadingTarget.SENTENCES);
                adapterBean.setData(targetBean.getSentences());
                activity.readTargets.add(adapterBean);
            }
            //构造高级表达
            if (ListU.notEmpty(targetBean.getExpression())) {
                ReadTargetAdapterBean adapterBean = new ReadTargetAdapterBean();
                adapterBean.setTitle("高级表达");
                adapterBean.setType(ValueMaps.ReadingTarget.EXPRESSION);
                adapterBean.setData(targetBean.getExpression());
                activity.readTargets.add(adapterBean);
            }
            // Rows follow the build order above (grammar, key words, phrases, words, sentences,
            // expressions), and empty groups add no row.
            activity.adapter.addAll(activity.readTargets);

            // The header is added after the rows and gets this callback and the label, which can
            // be empty.
            activity.adapter.addHeader(new DownloadHeaderAdapter(ReadTargetCallback.this, difficultyTags));
        }
    }

    @Override
    public void failure(RetrofitError e) {

    }
}
