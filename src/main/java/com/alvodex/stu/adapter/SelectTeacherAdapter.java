/*
 * Lists course sessions for teacher selection in a RecyclerArrayAdapter, one row per CourseDetail.
 * The adapter builds a SelectTeacherViewHolder for every view type, and the library then calls
 * setData with each row's item. Each row shows the session's date and time, plus either the remote
 * teacher avatar once matched or a waiting text.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.model.SelectTeacherBean;
import com.alvodex.stu.ui.activity.SelectTeacherActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.DateUtils2;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SelectTeacherAdapter extends RecyclerArrayAdapter<SelectTeacherBean.CourseDetail> {
    public Context context;

    public SelectTeacherAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectTeacherViewHolder(parent, context);
    }

    static class SelectTeacherViewHolder extends BaseViewHolder<SelectTeacherBean.CourseDetail> {

        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_wait)
        public TextView tvWait;
        @BindView(R.id.iv_avatar)
        public SimpleDraweeView ivAvatar;
        public final Context context;

        /**
         * The base class inflates the row layout into itemView, so ButterKnife can bind only after
         * super returns.
         */
        public SelectTeacherViewHolder(ViewGroup parent, Context context) {
            super(parent, R.layout.item_select_teacher);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        @Override
        public void setData(SelectTeacherBean.CourseDetail teacher) {
            // The avatar URI comes from the hosting screen, so context must be a
            // SelectTeacherActivity, and every row shows the same avatar.
            ivAvatar.setImageURI(Uri.parse(((SelectTeacherActivity)context).remoteAvatar));
            tvDate.setText(DateUtils2.formatDate(teacher.getStartTime()));
            // Splits on runs of spaces. A value such as "<date> 10:00" gives 10:00 as the second
            // part, and a value with no space leaves the time blank.
            String[] times = teacher.getStartTime().split("( )+");
            if(times.length>1){
                tvTime.setText(times[1]);
            }else {
                tvTime.setText("");
            }
            // Status 1 shows the avatar; any other value shows the waiting text. INVISIBLE keeps
            // each hidden view's space, so the row layout does not shift.
            if (teacher.getMatchStatus()==1) {
                tvWait.setVisibility(View.INVISIBLE);
                ivAvatar.setVisibility(View.VISIBLE);
            } else {
                tvWait.setVisibility(View.VISIBLE);
                ivAvatar.setVisibility(View.INVISIBLE);
            }
        }
    }
}
