/*
 * Connects the nine view fields of the online question fragment to its inflated layout by resource
 * id, then clears them again in unbind. Bind once after inflation and unbind once when the views
 * go away.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnAIQuestionKnowledgeOnlineBrivoVioFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between the constructor and unbind.
     */
    public LearnAIQuestionKnowledgeOnlineBrivoVioFragment target;

    /**
     * Each required lookup throws if its id is missing or its view has another class, and names
     * the field in the error.
     */
    @UiThread
    public LearnAIQuestionKnowledgeOnlineBrivoVioFragment_ViewBinding(LearnAIQuestionKnowledgeOnlineBrivoVioFragment target, View source) {
        this.target = target;

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
        target.svTalkAvatar = Utils.findRequiredViewAsType(source, R.id.sv_talk_avatar, "field 'svTalkAvatar'", SimpleDraweeView.class);
        target.ivPlayTalkImage = Utils.findRequiredViewAsType(source, R.id.iv_play_talk_image, "field 'ivPlayTalkImage'", ImageView.class);
        target.tvQuestionDuring = Utils.findRequiredViewAsType(source, R.id.tv_question_during, "field 'tvQuestionDuring'", TextView.class);
        target.rlQuestionItem = Utils.findRequiredViewAsType(source, R.id.rl_question_item, "field 'rlQuestionItem'", RelativeLayout.class);
        target.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'tvQuestionText'", TextView.class);
        target.tvNoUnderstand = Utils.findRequiredViewAsType(source, R.id.tv_no_understand, "field 'tvNoUnderstand'", TextView.class);
        target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnAIQuestionKnowledgeOnlineBrivoVioFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on, the fragment's own null checks, as in showDuringText and updatePlayImage,
        // are what keep late callbacks from failing.
        target.rlRoot = null;
        target.ivIndexImg = null;
        target.svTalkAvatar = null;
        target.ivPlayTalkImage = null;
        target.tvQuestionDuring = null;
        target.rlQuestionItem = null;
        target.tvQuestionText = null;
        target.tvNoUnderstand = null;
        target.rlQuestion = null;
    }
}
