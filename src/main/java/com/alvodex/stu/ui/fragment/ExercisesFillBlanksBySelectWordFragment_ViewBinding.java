/*
 * Binds the fragment's layout views to its fields. The constructor looks up each required view by
 * id, casts it and stores it on the fragment, and gives each of the four answer views its own
 * click listener built from this binding and the fragment. The answer views are also kept here so
 * unbind can remove their listeners. unbind clears the fragment's fields and these references, and
 * a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

import app.ui.listener.FillBlanksSelectWordClickListener;
import app.ui.listener.FillBlanksSelectWordTapListener;
import app.ui.listener.FillBlanksBySelectWordClickListener;
import app.ui.listener.FillBlanksViewClickListener;

public class ExercisesFillBlanksBySelectWordFragment_ViewBinding implements Unbinder {
    public ExercisesFillBlanksBySelectWordFragment target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    public View answer1View;
    public View answer2View;
    public View answer3View;
    public View answer4View;

    @UiThread
    public ExercisesFillBlanksBySelectWordFragment_ViewBinding(final ExercisesFillBlanksBySelectWordFragment target, View source) {
        this.target = target;

        View view;
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        // findRequiredView throws with this description in its message if the layout has no view
        // with this id.
        view = Utils.findRequiredView(source, R.id.tv_answer1, "field 'tvAnswer1' and method 'onViewClick'");
        target.tvAnswer1 = Utils.castView(view, R.id.tv_answer1, "field 'tvAnswer1'", TextView.class);
        answer1View = view;
        // Each answer view gets a different listener class, each built from this binding and the
        // target.
        view.setOnClickListener(new FillBlanksBySelectWordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_answer2, "field 'tvAnswer2' and method 'onViewClick'");
        target.tvAnswer2 = Utils.castView(view, R.id.tv_answer2, "field 'tvAnswer2'", TextView.class);
        answer2View = view;
        view.setOnClickListener(new FillBlanksViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_answer3, "field 'tvAnswer3' and method 'onViewClick'");
        target.tvAnswer3 = Utils.castView(view, R.id.tv_answer3, "field 'tvAnswer3'", TextView.class);
        answer3View = view;
        view.setOnClickListener(new FillBlanksSelectWordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_answer4, "field 'tvAnswer4' and method 'onViewClick'");
        target.tvAnswer4 = Utils.castView(view, R.id.tv_answer4, "field 'tvAnswer4'", TextView.class);
        answer4View = view;
        view.setOnClickListener(new FillBlanksSelectWordTapListener(this, target));
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and setting the field to null first makes any second unbind
        // reach the throw.
        ExercisesFillBlanksBySelectWordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImg = null;
        target.tvQuestion = null;
        target.tvAnswer1 = null;
        target.tvAnswer2 = null;
        target.tvAnswer3 = null;
        target.tvAnswer4 = null;
        target.rlRoot = null;

        // Each listener is removed before the reference to its view is dropped.
        answer1View.setOnClickListener(null);
        answer1View = null;
        answer2View.setOnClickListener(null);
        answer2View = null;
        answer3View.setOnClickListener(null);
        answer3View = null;
        answer4View.setOnClickListener(null);
        answer4View = null;
    }
}
