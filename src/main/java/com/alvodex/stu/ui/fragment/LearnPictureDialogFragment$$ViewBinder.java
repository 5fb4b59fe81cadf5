package com.alvodex.stu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Copies each bound view into its field. findRequiredView fails when a layout lacks one of these
 * ids.
 */
public class LearnPictureDialogFragment$$ViewBinder<T extends LearnPictureDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
        target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
        view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
        target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
        view = finder.findRequiredView(source, R.id.ll_dialog, "field 'llDialog'");
        target.llDialog = finder.castView(view, R.id.ll_dialog, "field 'llDialog'");
        view = finder.findRequiredView(source, R.id.tv_notes, "field 'tvNotes' and method 'onViewClick'");
        target.tvNotes = finder.castView(view, R.id.tv_notes, "field 'tvNotes'");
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
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClick'");
        target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
        target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
        view = finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord'");
        target.btnRecord = finder.castView(view, R.id.btn_record, "field 'btnRecord'");
        view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
        target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
        view = finder.findRequiredView(source, R.id.ib_actor, "field 'ibActor'");
        target.ibActor = finder.castView(view, R.id.ib_actor, "field 'ibActor'");
        view = finder.findRequiredView(source, R.id.iv_speech_result, "field 'ivSpeechResult'");
        target.ivSpeechResult = finder.castView(view, R.id.iv_speech_result, "field 'ivSpeechResult'");
    }

    /**
     * Every bound field is set back to null here, which is why the fragment null-checks its views
     * in delayed and callback code.
     */
    @Override
    public void unbind(
            T target
    ) {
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
