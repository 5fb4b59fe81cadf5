/*
 * Shows answer choices in a RecyclerView, sizing each row by a layout type and giving the selected
 * answer a different background. setAnswers fills an internal list, selectAnswer marks one entry
 * and redraws, and onBindViewHolder reads both to draw rows. Taps on a row's text pass two rate
 * limits before reaching the listener, which must be set before the first tap.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.DeterMineToReviewAnswer;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseDeterMineToReviewAnswerAdapter extends RecyclerView.Adapter<CourseDeterMineToReviewAnswerAdapter.DeterMineToReviewPartCoverViewHolder> {
    /**
     * Owned by the adapter: setAnswers copies into it rather than keeping the caller's list.
     */
    public List<DeterMineToReviewAnswer> answers;
    public Activity activity;
    /**
     * Picks row sizing in onBindViewHolder, where only 0 to 3 are handled; set it before rows
     * bind, since setting it does not redraw.
     */
    public int layoutType;

    public OnAnswerClickListener listener;
    /**
     * Shared by every row, so an accepted tap on one row also blocks taps on every other row for
     * the next two seconds.
     */
    public long lastClickTime=0;

    public CourseDeterMineToReviewAnswerAdapter(Activity activity) {
        this.activity = activity;
        this.answers = new ArrayList<>();
    }

    public void setListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks only the answer at position as selected and clears the rest; a position outside the
     * list, such as -1, leaves none selected.
     */
    public void selectAnswer(int position){
        for(int i=0;i<answers.size();i++){
            DeterMineToReviewAnswer answer = answers.get(i);
            if (i == position) {
                answer.setSelect(true);
            } else {
                answer.setSelect(false);
            }
        }
        // Redraws all rows so both the old and the new selection get their new background.
        notifyDataSetChanged();
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public void onBindViewHolder(DeterMineToReviewPartCoverViewHolder holder, final int i) {
        final DeterMineToReviewAnswer answer = answers.get(i);
        holder.tvDeterMineAnswer.setText(answer.getAnswers());
        //可以上下滑动
        holder.tvDeterMineAnswer.setMovementMethod(ScrollingMovementMethod.getInstance());
        RelativeLayout.LayoutParams layoutParams;
        // Params are new on each bind, with width filling the parent; each handled case sets the
        // bottom margin and height and then applies them.
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // margins, height and background depend on the layout type; other types keep the defaults
        switch (layoutType) {
            case 1:
                layoutParams.setMargins(0,0,0,activity.getResources().getDimensionPixelOffset(R.dimen.d12));
                layoutParams.height=activity.getResources().getDimensionPixelOffset(R.dimen.d45);
                holder.rlDetarmineAnswer.setLayoutParams(layoutParams);
                if(answer.isSelect()){
                    holder.rlDetarmineAnswer.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_determine_part_disc));
                }else{
                    holder.rlDetarmineAnswer.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_determine_part_circle));
                }
                holder.tvDeterMineAnswer.setPadding(0,0,0,0);
                break;

            // Type 2 uses the select-answer drawables; types 0, 1 and 3 share the part drawables
            // and differ only in spacing.
            case 2:
                layoutParams.setMargins(0,0,0,activity.getResources().getDimensionPixelOffset(R.dimen.d10));
                layoutParams.height=activity.getResources().getDimensionPixelOffset(R.dimen.d45);
                holder.rlDetarmineAnswer.setLayoutParams(layoutParams);
                if(answer.isSelect()){
                    holder.rlDetarmineAnswer.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_determine_select_answer_disc));
                }else{
                    holder.rlDetarmineAnswer.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_determine_select_answer_circle));

                }
                holder.tvDeterMineAnswer.setPadding(0,0,0,0);
                break;

            // Type 3 is the only one with a taller row (d76) and side padding on the text (d17
            // left and right).
            case 3:
                layoutParams.setMargins(0,0,0,activity.getResources().getDimensionPixelOffset(R.dimen.d15));
                layoutParams.height=activity.getResources().getDimensionPixelOffset(R.dimen.d76);
                holder.rlDetarmineAnswer.setLayoutParams(layoutParams);
                if(answer.isSelect()){
                    holder.rlDetarmineAnswer.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_determine_part_disc));
                }else{
                    holder.rlDetarmineAnswer.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_determine_part_circle));
                }
                holder.tvDeterMineAnswer.setPadding(activity.getResources().getDimensionPixelOffset(R.dimen.d17),0,activity.getResources().getDimensionPixelOffset(R.dimen.d17),0);
                break;

            case 0:
                layoutParams.setMargins(0,0,0,activity.getResources().getDimensionPixelOffset(R.dimen.d25));
                layoutParams.height=activity.getResources().getDimensionPixelOffset(R.dimen.d45);
                holder.rlDetarmineAnswer.setLayoutParams(layoutParams);
                if(answer.isSelect()){
                    holder.rlDetarmineAnswer.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_determine_part_disc));
                }else{
                    holder.rlDetarmineAnswer.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_button_determine_part_circle));
                }
                holder.tvDeterMineAnswer.setPadding(0,0,0,0);
                break;
        }

        // throttleFirst passes only the first tap in each three-second window on this view, and
        // the shared timestamp then drops any tap within two seconds of the last accepted one on
        // any row; for example, a tap on row A at 0 ms reaches the listener and a tap on row B at
        // 1500 ms is dropped. Stream errors go to Logger.
        RxView.clicks(holder.tvDeterMineAnswer).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if(System.currentTimeMillis()-lastClickTime>2000) {
                lastClickTime=System.currentTimeMillis();
                // i is the position captured when this row was bound.
                listener.onAnswerClick(i, answer);
            }
        }, Logger::reportThrowable);
    }

    @Override
    public DeterMineToReviewPartCoverViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false gives the row the RecyclerView's layout
        // params without adding it; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_determine_to_review_answer, viewGroup, false);
        return new DeterMineToReviewPartCoverViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return ListU.isEmpty(answers)?0:answers.size();
    }

    /**
     * Replaces the contents in place, so later changes to the caller's list do not show; a null
     * argument makes addAll throw.
     */
    public void setAnswers(List<DeterMineToReviewAnswer> answers) {
        this.answers.clear();
        this.answers.addAll(answers);
        notifyDataSetChanged();
    }

    static class DeterMineToReviewPartCoverViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_determine_answer)
        public RelativeLayout rlDetarmineAnswer;
        @BindView(R.id.tv_determine_answer)
        public TextView tvDeterMineAnswer;
        public DeterMineToReviewPartCoverViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnAnswerClickListener {
        /**
         * 点击事件
         */
        void onAnswerClick(int position, DeterMineToReviewAnswer answer);

    }

}
