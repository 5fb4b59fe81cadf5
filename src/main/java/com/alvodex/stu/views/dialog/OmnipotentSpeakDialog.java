/*
 * A transparent-style dialog that plays a frame animation in its image view while speaking and
 * shows a fixed frame when stopped. Callers attach the end-speak click handler through
 * setEndSpeakListener.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.dialog.BaseDialog;

import com.alvodex.stu.R;

/**
 * 万能虎说话弹窗
 *
 */

public class OmnipotentSpeakDialog extends BaseDialog {


    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.tv_end_speak)
    public TextView textView;
    public Context context;
    /**
     * Null until startAnimation runs; afterwards it holds the drawable that stopAnimation stops.
     */
    public AnimationDrawable animationDrawable = null;

    public OmnipotentSpeakDialog(Context context) {
        super(context, R.style.dialog_tran);
        this.context = context;
    }

    public void setEndSpeakListener(View.OnClickListener onClickListener) {
        textView.setOnClickListener(onClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_omnipotent_speak;
    }

    @Override
    public void initViews() {

    }

    public void startAnimation() {
        // Does nothing when the image view is not bound.
        if (imageView == null) return;
        imageView.setImageResource(R.drawable.omnipoten_speak_voice);
        // The cast requires omnipoten_speak_voice to inflate as an AnimationDrawable.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    public void stopAnimation() {
        if (animationDrawable != null)
            animationDrawable.stop();
        // Swaps in the still image omnipotent_speak_0 after stopping, so the view no longer holds
        // the animation.
        imageView.setImageResource(R.drawable.omnipotent_speak_0);
    }
}
