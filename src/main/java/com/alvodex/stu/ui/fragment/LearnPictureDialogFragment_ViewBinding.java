package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Copies each bound view into its field. findRequiredView fails when a layout lacks one of these
 * ids.
 */
public class LearnPictureDialogFragment_ViewBinding implements Unbinder {
  private LearnPictureDialogFragment target;

    @UiThread
    public LearnPictureDialogFragment_ViewBinding(final LearnPictureDialogFragment target, View source) {
      this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
        target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_dialog, "field 'llDialog'");
        target.llDialog = Utils.castView(view, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_notes, "field 'tvNotes' and method 'onViewClick'");
        target.tvNotes = Utils.castView(view, R.id.tv_notes, "field 'tvNotes'", TextView.class);
        // tv_notes and ll_comment share onViewClick, and the debouncing listener drops rapid
        // repeat clicks.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClick'");
        target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord'");
        target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
        target.rlRecord = Utils.castView(view, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_actor, "field 'ibActor'");
        target.ibActor = Utils.castView(view, R.id.ib_actor, "field 'ibActor'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.iv_speech_result, "field 'ivSpeechResult'");
        target.ivSpeechResult = Utils.castView(view, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    }

    /**
     * Every bound field is set back to null here, which is why the fragment null-checks its views
     * in delayed and callback code.
     */
    @Override
    public void unbind() {
        LearnPictureDialogFragment target = this.target;
        this.target = null;
        target.ivBg = null;
        target.ivPlay = null;
        target.llDialog = null;
        target.tvNotes = null;
        target.llComment = null;
        target.ivNext = null;
        target.btnRecord = null;
        target.rlRecord = null;
        target.rlRoot = null;
        target.ibActor = null;
        target.ivSpeechResult = null;
    }
}
