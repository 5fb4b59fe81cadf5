/*
 * A share dialog that offers WeChat, circle and Qzone sharing plus "Chinese" and "foreign"
 * options. Each option's clicks are throttled, and each passed click dismisses the dialog and
 * calls the matching ShareListener method. Errors in a click stream go to Logger.reportThrowable.
 * showForeignGuide decides whether the foreign row is shown and wires it only when shown. Tapping
 * the dialog body calls show().
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.dialog.BaseDialog;
import app.util.Logger;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentTeacherCount;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class OpenQuestionShareDialog extends BaseDialog {

    @BindView(R.id.iv_share_wx)
    public SimpleDraweeView ivShareWx;
    @BindView(R.id.iv_share_circle)
    public SimpleDraweeView ivShareCircle;
    @BindView(R.id.iv_share_qzone)
    public SimpleDraweeView ivShareQzone;
    @BindView(R.id.ll_dialog)
    public LinearLayout llDialog;
    @BindView(R.id.rl_chinese)
    public RelativeLayout rlChinese;
    @BindView(R.id.tv_foreign_guide_desc)
    public TextView tvForeignGuideDesc;
    @BindView(R.id.tv_foreign_more)
    public TextView tvForeignMore;
    @BindView(R.id.rl_foreign)
    public RelativeLayout rlForeign;
    @BindView(R.id.v_line)
    public View vLine;

    /**
     * Must be set through setDismissListener before the user can click, since every handler calls
     * it directly.
     */
    public ShareListener shareListener;

    public OpenQuestionShareDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_open_question_share;
    }

    @Override
    public void initViews() {
        // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
        // double tap calls the listener once.
        RxView.clicks(rlChinese)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    dismiss();
                    shareListener.onChineseClick();
                }, (Action1<Throwable>) Logger::reportThrowable);

        bindShareClicks();
    }

    public void showForeignGuide(CommentTeacherCount count){
        // A count of null or 0 hides the foreign row and its divider line. With an amount of 3,
        // for example, the row shows the guide text with 3 formatted in, and the "more" label is
        // hidden.
        if (count != null && count.getAmount() > 0) {
            tvForeignGuideDesc.setVisibility(View.VISIBLE);
            tvForeignMore.setVisibility(View.GONE);
            tvForeignGuideDesc.setText(String.format(context.getString(R.string.self_open_question_foreign_guide_desc), count.getAmount()));
            // The foreign row gets its click handler only in this branch, so a hidden row has no
            // handler.
            RxView.clicks(rlForeign)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {
                        dismiss();
                        shareListener.onForeignClick();
                    }, (Action1<Throwable>) Logger::reportThrowable);
        }else{
            vLine.setVisibility(View.GONE);
            rlForeign.setVisibility(View.GONE);
        }
    }

    private void bindShareClicks() {
        RxView.clicks(ivShareWx)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    dismiss();
                    shareListener.onWechatClick();
                }, (Action1<Throwable>) Logger::reportThrowable);

        RxView.clicks(ivShareCircle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v ->{
                    dismiss();
                    shareListener.onCircleClick();
                }, (Action1<Throwable>) Logger::reportThrowable);

        RxView.clicks(ivShareQzone)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    dismiss();
                    shareListener.onQzoneClick();
                }, (Action1<Throwable>) Logger::reportThrowable);

        // Tapping the dialog body calls show() instead of dismissing the dialog.
        RxView.clicks(llDialog)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    show();
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    /**
     * Stores the one listener used by all five options.
     */
    public void setDismissListener(ShareListener shareListener){
        this.shareListener = shareListener;
    }

    public interface ShareListener {
        void onWechatClick();
        void onCircleClick();
        void onQzoneClick();
        void onChineseClick();
        void onForeignClick();
    }
}
