/*
 * Shows a subjective question's text above a two-column grid of answer options that appear one
 * after another. The question arrives as JSON under "video_question_info", and getArgs parses it.
 * initView then uses it for the text, the adapter type and the options. A tap on an option reports
 * its index through the callback from setOptionCallback, marks the option selected and shows
 * viewCover.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.QuestionsSubjectiveBean;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.adapter.SubjectiveAnswerAdapter;
import app.audio.IndexSelectCallback;
import app.di.component.AppComponent;
import app.util.Logger;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;

import rx.Observable;

/**
 * 问题
 */

public class BSubjectiveQuestionFragment extends BaseCourseFragment {

    @BindView(R.id.ervQuestion)
    public EasyRecyclerView ervQuestion;
    @BindView(R.id.tvQuestion)
    public SPAnnotationTextView tvQuestion;
    @BindView(R.id.viewCover)
    public View viewCover;

    public SubjectiveAnswerAdapter adapter;
    public IndexSelectCallback optionCallback;
    public QuestionsSubjectiveBean question;

    /**
     * Stores the JSON under the same key that getArgs reads.
     */
    public static BSubjectiveQuestionFragment buildDiffBeans(String question) {
        BSubjectiveQuestionFragment f = new BSubjectiveQuestionFragment();
        Bundle arg = new Bundle();
        arg.putString("video_question_info", question);
        f.setArguments(arg);
        return f;
    }
    @Override
    public int setView() {
        return R.layout.frg_subjective_question;
    }

    @Override
    public void getArgs(Bundle args) {
        // args is read without a null check, so the fragment must be created through
        // buildDiffBeans or otherwise be given arguments.
        question = GsonU.convert(args.getString
                ("video_question_info"), QuestionsSubjectiveBean.class);
    }

    @Override
    public void initView() {
        tvQuestion.setText(question.getQuestion());

        adapter = new SubjectiveAnswerAdapter(activity, question.getType());
        adapter.setOnItemClickListener(position -> {
            // The guard skips a -1 position and taps that come after viewCover's binding is
            // cleared. optionCallback is called without a null check, so setOptionCallback must
            // run before the first tap.
            if (position != -1 && viewCover != null) {
                setProgress(28);
                optionCallback.onSelect(position);
                adapter.getItem(position).setSelected(true);
                adapter.notifyDataSetChanged();
                viewCover.setVisibility(View.VISIBLE);
            }
        });
        // A transparent divider, 21dp converted to pixels, spaces the items, and the last item
        // draws none.
        DividerDecoration  dividerItemDecoration = new DividerDecoration(0,DensityU.dip2px(activity,21),0,0);
        dividerItemDecoration.setDrawLastItem(false);
        ervQuestion.addItemDecoration(dividerItemDecoration);
        ervQuestion.setAdapter(adapter);
        ervQuestion.setLayoutManager(new GridLayoutManager(activity, 2));

        // The scale-in animator plays as each option is added below. The interval emits 0, 1, 2
        // and so on every 400 ms, starting at once, and take stops after one value per option. So
        // three options arrive at 0, 400 and 800 ms, each value indexing its option.
        ervQuestion.setItemAnimator(new ScaleInLeftAnimator());
        // 在这里根据获取到的结果进行动画效果
        Observable.interval(0L, 400L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .take(question.getOptions().size())
                .subscribe(along -> {
                    Logger.logInfo("along = "+along);
                    if(adapter!=null)
                        adapter.add(question.getOptions().get(along.intValue()));
                });
    }

    public void loadData() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2,
                              float velocityX, float velocityY) {

        try {
            // A fast downward swipe is consumed here: more than 150 px down, vertical speed above
            // 2000 and less than 150 px of sideways drift. Any other fling goes to the base class,
            // and exceptions are dropped. Example: a swipe from y 100 to y 300 at speed 2500 with
            // 40 px of drift is ignored.
            if (e2.getY() - e1.getY() > 150 &&
                    Math.abs(velocityY) > 2000 &&
                    Math.abs(e1.getX() - e2.getX()) < 150) {
            } else {
                super.onFlingAction(e1, e2, velocityX, velocityY);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {


    }

    public void setOptionCallback(IndexSelectCallback optionCallback) {
        this.optionCallback = optionCallback;
    }


}
