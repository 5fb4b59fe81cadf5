/*
 * Binds one course row: cover, name, first knowledge point, a score block with 听说, 读写 and 运用
 * results, and a star rating. Which results appear depends on the finished flags, is_paper(),
 * getPaperType() and, for 读写, getPaperStatus(). The stars animate frame by frame only the first
 * time a list position is bound. A flag array, looked up in a static map keyed by the parent
 * ViewGroup, records which positions have already animated. The practice button is hidden at the
 * start of each bind, may be shown by the paper status, and is finally vetoed by type and notes
 * flags; its clicks go to the CourseClickListener.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.IntelligentPaperCourse;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.ScoreCalculator;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class IntelligentCourseViewHolder extends BaseViewHolder<IntelligentPaperCourse> {
    public TextView paperNameView;
    public TextView knowledgeView;
    public ImageView statusIconView;
    public SimpleDraweeView coverImageView;
    public SimpleDraweeView starImageView;
    public SimpleDraweeView starBackgroundView;
    public TextView selfScoreView;
    public TextView scoreNoteView;
    public TextView correctRateView;
    public TextView practiceButton;
    public LinearLayout finishStateLayout;
    public LinearLayout achievementLayout;

    public CourseClickListener clickListener;
    public SparseBooleanArray starAnimatedFlags;
    /**
     * A WeakHashMap lets a parent's flags be dropped once that ViewGroup is no longer strongly
     * referenced elsewhere.
     */
    private static final Map<ViewGroup, SparseBooleanArray> STAR_FLAGS_BY_PARENT = new WeakHashMap<>();
    public Context context;

    public IntelligentCourseViewHolder(Context context, ViewGroup container,CourseClickListener clickListener) {
        super(container, R.layout.item_intelligent_course_list_three_group);

        this.context = context;
        this.clickListener = clickListener;
        paperNameView = (TextView) $(R.id.tv_paper_name);
        knowledgeView = (TextView) $(R.id.tv_knowledge_point);
        statusIconView = (ImageView) $(R.id.iv_decorate);
        coverImageView = (SimpleDraweeView) $(R.id.iv_paper_icon);
        starImageView = (SimpleDraweeView) $(R.id.iv_star);
        starBackgroundView = (SimpleDraweeView) $(R.id.iv_star_bg);
        selfScoreView = (TextView) $(R.id.tv_score_self);
        scoreNoteView = (TextView) $(R.id.tv_score_note);
        correctRateView = (TextView) $(R.id.tv_correct_rate);
        practiceButton = (TextView) $(R.id.tv_go_to_practice);
        finishStateLayout = (LinearLayout) $(R.id.ll_finish_state);
        achievementLayout = (LinearLayout) $(R.id.ll_achievement);
        // Keyed by adapter position. The flags are shared by every holder of the same list, so a
        // position counts as animated once any holder has bound it.
        starAnimatedFlags = STAR_FLAGS_BY_PARENT.get(container);
        if (starAnimatedFlags == null) {
            starAnimatedFlags = new SparseBooleanArray();
            STAR_FLAGS_BY_PARENT.put(container, starAnimatedFlags);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(final IntelligentPaperCourse paperCourse) {

        // 设置背景图
        if (StringUtils.isEmpty(paperCourse.getCover())) {
            // Fixed resource URI shown when the course has no cover; otherwise the cover path is
            // appended to the server host.
            coverImageView.setImageURI(Uri.parse("res://com.alvodex.stu/2131231214"));
        } else {
            coverImageView.setImageURI(Uri.parse(StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + paperCourse.getCover()));
        }

        // 设置课程名
        paperNameView.setText(paperCourse.getPaperName());

        // 设置课程知识点
        if (ListU.notEmpty(paperCourse.getNationalKnowledge())) {
            knowledgeView.setVisibility(View.VISIBLE);
            String knowledge = paperCourse.getNationalKnowledge().get(0);
            // text_knowledge is a format string that receives the first national knowledge point.
            String knowledgeFormat = context.getString(R.string.text_knowledge);
            knowledgeView.setText(String.format(knowledgeFormat, knowledge));
        } else {
            knowledgeView.setVisibility(View.GONE);
        }

        // 设置课程成绩
        practiceButton.setVisibility(View.GONE);

        // 该课程没有任何成绩, 全部隐藏

        if(!paperCourse.getFinished() && !paperCourse.getFinishedNotes() && !paperCourse.getFinishedPaper()){
            achievementLayout.setVisibility(View.GONE);
            starImageView.setVisibility(View.GONE);
            starBackgroundView.setVisibility(View.GONE);
        }else{
            achievementLayout.setVisibility(View.VISIBLE);

            int scoreSelf = paperCourse.getScoreSelf();

            // 设置听说成绩
            if (paperCourse.getFinished()){
                // The real score is shown only when getFinished() is true; otherwise a fixed zero
                // in a neutral colour.
                selfScoreView.setText("听说 " + scoreSelf + "分");
                selfScoreView.setTextColor(context.getResources().getColor(R.color.c_82B11F));
            }else{
                selfScoreView.setText("听说 0分");
                selfScoreView.setTextColor(context.getResources().getColor(R.color.c_4d4d4d));
            }

            // 设置读写成绩
            if (paperCourse.is_paper()) {
                correctRateView.setVisibility(View.VISIBLE);
                // For a finished paper, an empty status sets nothing here. A non-empty status
                // outside the four handled codes sets only the colour, so text and icon keep the
                // values from the holder's earlier binding.
                if (paperCourse.getFinishedPaper()){
                    if (StringUtils.isNotEmpty(paperCourse.getPaperStatus())) {
                        correctRateView.setTextColor(context.getResources().getColor(R.color.c_4A90E2));
                        switch (paperCourse.getPaperStatus()) {
                            case "NO_SUBMIT":
                                statusIconView.setVisibility(View.GONE);
                                correctRateView.setText("读写 0分");
                                break;
                            case "PART_SUBMIT":
                                statusIconView.setVisibility(View.VISIBLE);
                                statusIconView.setImageResource(R.drawable.img_ocr_ai_pic_error);
                                correctRateView.setText("读写 " + "提交有误");
                                break;
                            case "SUPERVISING":
                                statusIconView.setVisibility(View.VISIBLE);
                                statusIconView.setImageResource(R.drawable.icon_ocr_ai_ing);
                                correctRateView.setText("读写 " + "审核中");
                                if (!paperCourse.getFinishedAllV2()) {
                                    practiceButton.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "SUPERVISING_FINISHED":
                                // The rate is a fraction truncated by the int cast. Example: 0.857
                                // becomes 85.7, shown as 85.
                                int percent = (int) (paperCourse.getCorrectRate() * 100);
                                statusIconView.setVisibility(View.GONE);
                                correctRateView.setText("读写 " + percent +"分");
                                if (!paperCourse.getFinishedAllV2()) {
                                    practiceButton.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                }else{
                    statusIconView.setVisibility(View.GONE);
                    correctRateView.setText("读写 0分");
                    correctRateView.setTextColor(context.getResources().getColor(R.color.c_4d4d4d));
                }
            }else{
                statusIconView.setVisibility(View.GONE);
                correctRateView.setVisibility(View.GONE);
            }

            // 设置运用成绩
            if (StringUtils.equals("KNOWLEDGE", paperCourse.getPaperType())){
                scoreNoteView.setVisibility(View.VISIBLE);
                if (paperCourse.getFinishedNotes()){
                    String note = paperCourse.getScoreNotes();
                    if (StringUtils.isNotEmpty(note)) {
                        switch (note) {
                            case "EXCELLENT":
                                scoreNoteView.setText("运用 流利掌握");
                                scoreNoteView.setTextColor(context.getResources().getColor(R.color.c_F46C0E));
                                break;
                            case "GREAT":
                                scoreNoteView.setText("运用 标准应用");
                                scoreNoteView.setTextColor(context.getResources().getColor(R.color.c_F46C0E));
                                break;
                            case "KEEP_TRYING":
                                scoreNoteView.setText("运用 完成练习");
                                scoreNoteView.setTextColor(context.getResources().getColor(R.color.c_F46C0E));
                                break;
                        }
                    }
                }else{
                    scoreNoteView.setText("运用 未运用");
                    scoreNoteView.setTextColor(context.getResources().getColor(R.color.c_4d4d4d));
                }
            }else{
                scoreNoteView.setVisibility(View.GONE);
            }

            // 设置课程星级
            AnimationDrawable anim = new AnimationDrawable();
            // scores sets both the frame count and the final image, so course_star0 through
            // course_star<scores> must all exist as drawables. getIdentifier returns 0 for a
            // missing name, and getDrawable then throws.
            int scores = ScoreCalculator.roundToInt(paperCourse.getScoreFinal());

            starImageView.setVisibility(View.VISIBLE);
            starBackgroundView.setVisibility(View.VISIBLE);

            // The key is getAdapterPosition(), so a position already animated by any holder of
            // this list gets the static final star at once.
            if (starAnimatedFlags.get(getAdapterPosition())){
                String starResName = "course_star" + scores;
                int resLevel = context.getResources().getIdentifier(starResName, "drawable", context.getPackageName());
                Drawable starDrawable = context.getResources().getDrawable(resLevel);
                starImageView.setBackground(starDrawable);
            }else{
                // Marked before playback starts, so a rebind of the same position during the
                // animation takes the static branch.
                starAnimatedFlags.put(getAdapterPosition(), true);
                // Frames run from course_star0 up to and including course_star<scores>, 250 ms
                // each. Example: scores 3 adds four frames, 0 to 3, and the callback below fires
                // after 750 ms.
                for (int i = 0; i <= scores; i++) {
                    String starResName = "course_star" + i;
                    int resLevel = context.getResources().getIdentifier(starResName, "drawable", context.getPackageName());
                    Drawable starDrawable = context.getResources().getDrawable(resLevel);
                    anim.addFrame(starDrawable, 250);
                }
                anim.setOneShot(true);
                starImageView.setBackground(anim);
                anim.start();

                // 动画结束后固定为最终星级
                new Handler().postDelayed(()->{
                    // The identity check skips the swap when the holder has since been rebound and
                    // its background replaced, so a late callback does not overwrite another row's
                    // stars.
                    if (starImageView != null && starImageView.getBackground() == anim){
                        String starResName = "course_star" + scores;
                        int resLevel = context.getResources().getIdentifier(starResName, "drawable", context.getPackageName());
                        Drawable starDrawable = context.getResources().getDrawable(resLevel);
                        starImageView.setBackground(starDrawable);
                    }
                }, scores* 250);
            }

        }
        // Depends only on getFinishedAllV2(), independently of whether the score block is shown.
        if (paperCourse.getFinishedAllV2()) {
            finishStateLayout.setVisibility(View.VISIBLE);
        } else {
            finishStateLayout.setVisibility(View.GONE);
        }

        // 设置课程按钮
        if (StringUtils.equals("WORD",paperCourse.getPaperType()) ||
                StringUtils.equals("PAPER_TEXTBOOK_WORD", paperCourse.getPaperType()) ||
                !paperCourse.getFlagNotes() ||
                paperCourse.getFinishedNotes()) {
            practiceButton.setVisibility(View.GONE);
        }

        // 练习按钮点击事件
        practiceButton.setOnClickListener(view -> clickListener.onPracticeClick(practiceButton , paperCourse));
    }

    /**
     * Implemented by the list's owner; the holder passes the practice button view and its bound
     * course.
     */
    public interface CourseClickListener {
        void onPracticeClick(View v, IntelligentPaperCourse paperCourse);
    }
}
