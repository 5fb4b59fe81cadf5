/*
 * Feeds a RecyclerView list of per-user level rankings, where each row may show a group header and
 * always shows a rank, avatar, display name, grade label and progress bar. setData replaces the
 * adapter's own list and asks for a full rebind, onCreateViewHolder inflates
 * item_rank_content_level with ButterKnife filling the holder, and onBindViewHolder then styles
 * and fills each row. Colors depend on the lightTheme flag fixed at construction and on whether
 * the row's user id equals the current student from StudentInfoHelper.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RankCourseLevelDetail;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

import app.model.UserProfile;
import app.util.GradeHelper;
import app.util.StaticResources;
import app.util.StudentInfoHelper;

import java.util.ArrayList;
import java.util.List;

public class RankLevelRankingDetailAdapter extends RecyclerView.Adapter<RankLevelRankingDetailAdapter.RankLevelContentHolder> {
    public Context context;
    /**
     * Owned by the adapter: setData copies into this list rather than keeping the caller's list,
     * so rows only change when setData is called.
     */
    public List<RankCourseLevelDetail> details;
    /**
     * Chooses between the light and dark colour sets in nearly every branch of onBindViewHolder.
     */
    public boolean lightTheme;//  是否是亮色调

    public RankLevelRankingDetailAdapter(Context context, boolean lightTheme) {
        this.context = context;
        this.details = new ArrayList<>();
        this.lightTheme = lightTheme;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(RankLevelContentHolder holder, int position) {
        RankCourseLevelDetail rankCourseLevelDetail = details.get(position);
        String levelTitle = rankCourseLevelDetail.getGroupLevel();
        // Rows with a non-empty group level show the header and hide the divider vLine, and rows
        // without one do the reverse. Both branches set both views because holders are reused and
        // would otherwise keep another row's state.
        if (StringUtils.isNotEmpty(levelTitle)) { //显示分组
            holder.rlLevelTitle.setVisibility(View.VISIBLE);
            if (lightTheme) {
                holder.vHeaderLine.setBackgroundResource(R.color.c_f5f5f5);
            } else {
                holder.vHeaderLine.setBackgroundResource(R.color.black_transparent40);
            }
            holder.tvLevelTitle.setText(levelTitle);
            holder.vLine.setVisibility(View.GONE); //隐藏分割线
        } else { //隐藏分组
            holder.rlLevelTitle.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.VISIBLE);
        }

        // Every branch below sets all three backgrounds, so a reused holder never keeps the yellow
        // highlight of another row. With no current student, rows get the same styling as other
        // users' rows.
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (student != null) {
            // The student's own row is yellow in both themes, and only the progress track colour
            // depends on the theme.
            if (student.getId() == rankCourseLevelDetail.getUserId()) { //是自己
                //背景设置为黄色
                holder.rlRankLevelDetail.setBackgroundResource(R.color.c_ffd857);
                holder.rlRankContentLevel.setBackgroundResource(R.color.transparent);
                if (lightTheme) {
                    holder.pbLevelProgress.setBackgroundResource(R.color.c_e6e6e6);//设置进度条背景 未完成部分
                } else {
                    holder.pbLevelProgress.setBackgroundResource(R.color.white);//设置进度条背景色
                }
            } else {//不是自己
                if (lightTheme) {
                    holder.rlRankLevelDetail.setBackgroundResource(R.color.white);
                    holder.pbLevelProgress.setBackgroundResource(R.color.c_e6e6e6);//设置进度条背景 未完成部分
                    holder.rlRankContentLevel.setBackgroundResource(R.color.white);
                } else {
                    holder.rlRankLevelDetail.setBackgroundResource(R.color.transparent);
                    holder.pbLevelProgress.setBackgroundResource(R.color.white);//设置进度条背景色
                    holder.rlRankContentLevel.setBackgroundResource(R.color.transparent);
                }
            }
        } else {//未登录
            if (lightTheme) {
                holder.rlRankLevelDetail.setBackgroundResource(R.color.white);
                holder.pbLevelProgress.setBackgroundResource(R.color.c_e6e6e6);//设置进度条背景 未完成部分
                holder.rlRankContentLevel.setBackgroundResource(R.color.white);
            } else {
                holder.rlRankLevelDetail.setBackgroundResource(R.color.transparent);
                holder.pbLevelProgress.setBackgroundResource(R.color.white); //设置进度条背景色
                holder.rlRankContentLevel.setBackgroundResource(R.color.transparent);
            }
        }

        // The bottom line under the row flagged last appears only in the dark theme, and every
        // other row hides it.
        if (rankCourseLevelDetail.isLast()) { //是最后一个
            if (lightTheme) {
                holder.vLineLast.setVisibility(View.GONE);
            } else {
                holder.vLineLast.setVisibility(View.VISIBLE);
            }
        } else {
            holder.vLineLast.setVisibility(View.GONE);
        }

        //等级排名
        int rank = rankCourseLevelDetail.getRank();
        holder.tvRanking.setText(String.valueOf(rank + ""));
        //头像url
        String figureUrl = rankCourseLevelDetail.getFigureUrl();
        // The avatar is requested at the d34 dimension in pixels for both sides. An empty url
        // loads the default figure so that a reused holder does not keep the previous avatar.
        int pixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.d34);
        if (StringUtils.isNotEmpty(figureUrl)) {
            holder.ivPersonAvatar.setController(FrescoFactory.resize(figureUrl,pixelOffset,pixelOffset));
        } else {
            holder.ivPersonAvatar.setController(FrescoFactory.resize(StaticResources.getDefaultFigureUri(),pixelOffset,pixelOffset));
        }

        // Name falls back from nickname to real name to username. If all three are empty the view
        // turns INVISIBLE rather than GONE, so it still holds its space in the layout.
        String nickname = rankCourseLevelDetail.getNickname(); //先显示昵称
        if (StringUtils.isNotEmpty(nickname)) {
            holder.tvRankStudentName.setText(nickname);
            holder.tvRankStudentName.setVisibility(View.VISIBLE);
        } else {
            String realName = rankCourseLevelDetail.getRealName();//显示真实姓名
            if (StringUtils.isNotEmpty(realName)) {
                holder.tvRankStudentName.setText(realName);
                holder.tvRankStudentName.setVisibility(View.VISIBLE);
            } else {
                String name = rankCourseLevelDetail.getUsername();//显示名字
                if (StringUtils.isNotEmpty(name)) {
                    holder.tvRankStudentName.setText(name);
                    holder.tvRankStudentName.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRankStudentName.setVisibility(View.INVISIBLE);//先隐藏该TextView 佔位
                }
            }
        }
        //具体等级
        int level = rankCourseLevelDetail.getLevel();
        //等级百分比
        float percent = rankCourseLevelDetail.getPercent();
        // The stored fraction is scaled to a percentage, so 0.4567 becomes about 45.67.
        percent = percent * 100;
        String gradeName = GradeHelper.getGradeName(level);
        int percentInt = (int) percent;
        // Whole values print with no decimals, and others print with one decimal, e.g. 45.67 gives
        // "45.7%". Float error matters here: 0.29f scales to about 28.999998, which formats as
        // "29.0", so the ".0" check prints Math.round's "29%" instead.
        if (percent - percentInt != 0) {
            String pre = String.format("%.1f", percent);//格式化小数点后一位
            if (pre.contains(".0")) {
                holder.tvRankLevel.setText(gradeName + Math.round(percent) + "%"); //将要显示的 等级百分比
            } else {
                holder.tvRankLevel.setText(gradeName + pre + "%"); //将要显示的 等级百分比
            }
        } else {
            holder.tvRankLevel.setText(gradeName + percentInt + "%"); //将要显示的 等级百分比
        }

        // The bar gets the scaled value, not the raw fraction, and its colour follows the grade
        // level.
        holder.pbLevelProgress.setProgress(percent); //进度条百分比
        holder.pbLevelProgress.setProgressColor(GradeHelper.getGradeColor(level, context));
    }

    @Override
    public RankLevelContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches item views itself, while parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.item_rank_content_level, parent, false);
        return new RankLevelContentHolder(view);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(details) ? 0 : details.size();
    }

    /**
     * Clears and then copies the given list, so passing null throws NullPointerException from
     * addAll after the old rows are already gone.
     */
    public void setData(List<RankCourseLevelDetail> details) {
        this.details.clear();
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    static class RankLevelContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_header_line)
        public View vHeaderLine;
        @BindView(R.id.tv_level_title)
        public TextView tvLevelTitle;
        @BindView(R.id.rl_level_title)
        public RelativeLayout rlLevelTitle;
        @BindView(R.id.tv_ranking)
        public TextView tvRanking;
        @BindView(R.id.iv_person_avatar)
        public SimpleDraweeView ivPersonAvatar;
        @BindView(R.id.tv_rank_student_name)
        public TextView tvRankStudentName;
        @BindView(R.id.tv_rank_level)
        public TextView tvRankLevel;
        @BindView(R.id.pb_level_progress)
        public RoundCornerProgressBar pbLevelProgress;
        @BindView(R.id.rl_rank_level_detail)
        public RelativeLayout rlRankLevelDetail;
        @BindView(R.id.rl_rank_content_level)
        public RelativeLayout rlRankContentLevel;
        @BindView(R.id.v_line)
        public View vLine;
        @BindView(R.id.v_line_last)
        public View vLineLast;

        public RankLevelContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
