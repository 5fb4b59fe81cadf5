/*
 * Shows the students who are currently speaking as a RecyclerView list, each row with an avatar,
 * an animated voice icon and a display name. The list starts empty and changes only through
 * addStudent and removeStudent, which each take an MD5 hash of a user id. addStudent finds the
 * matching student in the full roster that loadAllStudents parses from a JSON preference, then
 * puts that student at the top. removeStudent deletes the matching row. Both compare hashes
 * without regard to case, and both skip the logged-in student's own entry.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ResultRankModel;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.google.gson.JsonSyntaxException;

import app.adapter.SpeakStudentRankTypeToken;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.StudentIdentityChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 互动显示Adapter
 */

public class SpeakStudentAdapter extends RecyclerView.Adapter<SpeakStudentAdapter.SpeakViewHolder> {

    public List<ResultRankModel> students;

    public String studentId;
    public Context context;
    /**
     * Computed once when the adapter is built, and not recomputed if the logged-in id changes
     * later.
     */
    public final String currentStudentMd5 = MD5.GetMD5Code("" + StudentApplication.getStudentId());

    /**
     * 构造方法
     *
     * @param context
     */
    public SpeakStudentAdapter(Context context,String studentId) {
        this.context = context;
        this.studentId = studentId;
        students = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return ListU.isEmpty(students) ? 0 : students.size();
    }

    @Override
    public SpeakViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_speak_student_detail, parent, false);
        return new SpeakViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpeakViewHolder holder, int position) {
        ResultRankModel speakStudent = students.get(position);

        // Setting the resource on every bind gives the row the voice animation again; the cast
        // below throws if that drawable is not an AnimationDrawable.
        holder.ivVoice.setImageResource(R.drawable.omnipoten_teacher_voice);
        AnimationDrawable mAnimVoiceV = (AnimationDrawable) holder.ivVoice.getDrawable();
        if (mAnimVoiceV != null) {
            // The animation is stopped if it is already running and started otherwise. The icon is
            // shown whenever a drawable exists.
            if (mAnimVoiceV.isRunning())
                mAnimVoiceV.stop();
            else
                mAnimVoiceV.start();
            holder.ivVoice.setVisibility(View.VISIBLE);
        } else {
            holder.ivVoice.setVisibility(View.GONE);
        }

        // A null or empty figure URL falls back to loading the default avatar resource.
        if (StringUtils.isNotEmpty(speakStudent.getFigure_url())) {
            ImageLoader.INSTANCE.loadUrlCropped(context,
                    speakStudent.getFigure_url(),
                    holder.ivStudentAvatar,
                    R.drawable.default_avatar, R.drawable.default_avatar);
        } else {
            ImageLoader.INSTANCE.loadResource(
                    context, R.drawable.default_avatar,
                    holder.ivStudentAvatar, R.drawable.default_avatar,
                    R.drawable.default_avatar);
        }
        // The shown name depends on both the row's model and the studentId passed to the
        // constructor.
        holder.tvStudentName.setText(StudentIdentityChecker.INSTANCE.getRankDisplayName(speakStudent, studentId));
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, so they are usable as
     * soon as the holder exists.
     */
    static class SpeakViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivStudentAvatar)
        public CircleImageView ivStudentAvatar;

        @BindView(R.id.ivVoice)
        public ImageView ivVoice;

        @BindView(R.id.tvStudentName)
        public TextView tvStudentName;

        public SpeakViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addStudent(String studentIDMD5) {

        // The roster is reread and parsed from preferences on every call; a null or empty result
        // adds nothing.
        List<ResultRankModel> allStudents = loadAllStudents();
        if (ListU.notEmpty(allStudents)) {
            for (int i = 0; i < allStudents.size(); i++) {
                ResultRankModel resultRankModel = allStudents.get(i);
                String studentMD5 = MD5.GetMD5Code("" + resultRankModel.getUser_id());

                // The logged-in student is skipped even if the given hash matches their id.
                if (StringUtils.equalsIgnoreCase(studentMD5, currentStudentMd5)) {
                    Logger.logInfo("消息上麦 是当前登录用户自己，不显示 "
                            + studentMD5 + " currentStudentMD5 " + currentStudentMd5);
                    continue;
                }

                // Only the first match is inserted. The current list is not checked first, so two
                // calls with the same hash give two rows.
                if (StringUtils.equalsIgnoreCase(studentMD5, studentIDMD5)) {
                    Logger.logInfo("消息上麦 上麦用户 " + studentMD5 + " studentIDMD5 " + studentIDMD5);
                    students.add(0, resultRankModel);
                    notifyItemInserted(0);
                    break;
                }
            }
        }
    }

    public void removeStudent(String studentIDMD5) {
        for (int i = 0; i < students.size(); i++) {
            ResultRankModel resultRankModel = students.get(i);
            String studentMD5 = MD5.GetMD5Code("" + resultRankModel.getUser_id());

            if (StringUtils.equalsIgnoreCase(studentMD5, currentStudentMd5)) {
                continue;
            }

            if (StringUtils.equalsIgnoreCase(studentMD5, studentIDMD5)) {
                Logger.logInfo("消息下麦 下麦用户 " + studentMD5 + " studentIDMD5 " + studentIDMD5);
                students.remove(i);
                notifyItemRemoved(i);
                // Rebinds the rows after the removed one so their positions refresh. For example,
                // removing index 1 from 5 rows leaves 4 and notifies the range from 1 with count
                // 3.
                notifyItemRangeChanged(i, students.size() - i);
                break;
            }
        }
    }


    public List<ResultRankModel> loadAllStudents() {
        // The roster key holds the logged-in student's id, so each account reads its own saved
        // roster.
        String json = PreferenceU.getInstance(context).getString("ALL_STUDENT" + StudentApplication.getStudentId());
        List<ResultRankModel> allStudent = null;
        try {
            // Malformed JSON is logged and gives null, which addStudent treats as an empty roster.
            allStudent = GsonU.convert(json, new SpeakStudentRankTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return allStudent;
    }
}
