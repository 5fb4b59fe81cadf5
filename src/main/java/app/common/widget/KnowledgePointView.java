/*
 * Fills a knowledge point card from an ExerciseCourseDetail. setData picks one of six kinds by
 * listType (0 to 5), sets the header icon, title and title colour, adds text_layout rows to
 * contentContainer and writes the item count with its unit. Kinds 0, 1 and 4 join a string list
 * into one row, kinds 2 and 3 add one row per inner list, and kind 5 shows a question on two
 * lines. Any other listType leaves the view unchanged.
 */
package app.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ExerciseCourseDetail;

import java.util.List;

/**
 * 文件描述：知识点的容器
 */
public class KnowledgePointView extends FrameLayout {

    /**
     * setData appends its rows here and removes nothing first, so each call adds to the rows
     * already present.
     */
    public LinearLayout contentContainer;//内容容器
    public ImageView icon;//图标
    public TextView title;//标题
    public TextView count;//数量
    public TextView unit;//单位

    public KnowledgePointView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public KnowledgePointView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KnowledgePointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.knowledge_point_item, this, true);
        contentContainer = (LinearLayout) findViewById(R.id.ll_text_content);
        icon = (ImageView) findViewById(R.id.iv_knowledge_point);//标题ICON
        title = (TextView) findViewById(R.id.tv_knowledge_point_title);//标题
        count = (TextView) findViewById(R.id.tv_num);//内容的数量
        unit = (TextView) findViewById(R.id.tv_num_unit);//内容的单位
    }

    /**
     * 设置知识点的数据
     *
     * @param listType 知识点的类型
     * @param detail   课程练习的详细内容 包含 所有类型的知识点
     */
    @SuppressLint("SetTextI18n")
    public void setData(int listType, ExerciseCourseDetail detail) {

        // All six values are read up front, but each is used only in its own case; a null list for
        // the chosen case throws when its size is read.
        List<String> outline_knowledge = detail.getNational_knowledge();//核心知识点
        List<String> international_knowledge = detail.getInternational_knowledge();//国际知识点
        List<List<String>> word_sentence = detail.getWord_sentence();//单词和句子知识点
        List<List<String>> communication = detail.getDialogue();//对话知识点
        List<String> article = detail.getPassage();//文章知识点
        // Used only in case 5, where getQuestion_text is called on it without a null check, so it
        // must be present for that kind.
        ExerciseCourseDetail.QuestionEntity question = detail.getQuestion();//外教练习问题

        switch (listType) {
            case 0://(核心知识点)
                icon.setImageResource(R.drawable.outline_knowledge_point_img);
                title.setText("核心知识点");
                // Colours are ARGB strings with full alpha; each kind has its own title colour.
                title.setTextColor(Color.parseColor("#FFF46C0E"));
                // Inflated against this with attachToRoot false, so it gets layout params but is
                // added to contentContainer instead of this frame.
                View item = LayoutInflater.from(getContext()).inflate(R.layout.text_layout, this, false);
                TextView tvTitle = (TextView) item.findViewById(R.id.tv_text_title);
                TextView tvContent = (TextView) item.findViewById(R.id.tv_text_desc);
                // The row title is hidden, and only the joined description shows.
                tvTitle.setVisibility(GONE);
                StringBuilder stringBuilder = new StringBuilder();
                // Lines are joined with a newline between them and none after the last: ["a", "b",
                // "c"] gives "a\nb\nc". An empty list gives empty text and a count of 0.
                for (int i = 0; i < outline_knowledge.size(); i++) {
                    if (i != outline_knowledge.size() - 1) {
                        stringBuilder.append(outline_knowledge.get(i) + "\n");
                    } else {
                        stringBuilder.append(outline_knowledge.get(i));
                    }
                }
                tvContent.setText(stringBuilder);

                // Appending "" turns the int size into text, so 3 becomes "3".
                count.setText(outline_knowledge.size() + "");
                unit.setText("个");
                contentContainer.addView(item);
                break;
            case 1://(国际知识点)
                icon.setImageResource(R.drawable.international_knowledge_point_img);
                title.setText("国际知识点");
                title.setTextColor(Color.parseColor("#FFE4AF0A"));
                View item1 = LayoutInflater.from(getContext()).inflate(R.layout.text_layout, this, false);
                TextView tvTitle1 = (TextView) item1.findViewById(R.id.tv_text_title);
                TextView tvContent1 = (TextView) item1.findViewById(R.id.tv_text_desc);
                tvTitle1.setVisibility(GONE);
                StringBuilder stringBuilder1 = new StringBuilder();
                // Same newline join as case 0, over the international list.
                for (int i = 0; i < international_knowledge.size(); i++) {
                    if (i != international_knowledge.size() - 1) {
                        stringBuilder1.append(international_knowledge.get(i) + "\n");
                    } else {
                        stringBuilder1.append(international_knowledge.get(i));
                    }
                }
                tvContent1.setText(stringBuilder1);
                count.setText(international_knowledge.size() + "");
                unit.setText("个");
                contentContainer.addView(item1);
                break;
            case 2://(单词和句子)
                icon.setImageResource(R.drawable.word_and_sentence_knowledge_point_img);
                title.setText("单词和句子");
                title.setTextColor(Color.parseColor("#FF4A90E2"));

                // One row per inner list: the first entry goes to the row title and the second, if
                // any, to the description. Entries past the second are ignored, and an empty inner
                // list leaves the row's text unset.
                for (int i = 0; i < word_sentence.size(); i++) {
                    View item2 = LayoutInflater.from(getContext()).inflate(R.layout.text_layout, this, false);
                    TextView tvTitle2 = (TextView) item2.findViewById(R.id.tv_text_title);
                    TextView tvContent2 = (TextView) item2.findViewById(R.id.tv_text_desc);
                    // Every row but the last gets a trailing newline, on the description when
                    // there is one and on the title otherwise.
                    if (i != word_sentence.size() - 1) {
                        // A single-entry group that is not last hides its description, so
                        // ["hello"] shows "hello\n" as the title only.
                        if (word_sentence.get(i).size() == 1) {
                            tvTitle2.setText(word_sentence.get(i).get(0) + "\n");
                            tvContent2.setVisibility(View.GONE);
                        } else if (word_sentence.get(i).size() >= 2) {
                            tvTitle2.setText(word_sentence.get(i).get(0));
                            tvContent2.setText(word_sentence.get(i).get(1) + "\n");
                        }
                    } else {
                        // The last row gets no trailing newline, and here a single-entry group
                        // does not hide the description.
                        if (word_sentence.get(i).size() == 1) {
                            tvTitle2.setText(word_sentence.get(i).get(0));
                        } else if (word_sentence.get(i).size() >= 2) {
                            tvTitle2.setText(word_sentence.get(i).get(0));
                            tvContent2.setText(word_sentence.get(i).get(1));
                        }
                    }
                    contentContainer.addView(item2);
                }
                count.setText(word_sentence.size() + "");
                unit.setText("组");
                break;
            case 3://(对话)
                icon.setImageResource(R.drawable.communication_knowledge_point_img);
                title.setText("对话");
                title.setTextColor(Color.parseColor("#FFED74B3"));

                // Same per-group layout as case 2, but every title is set to a normal typeface,
                // and single-entry rows that are not last keep their description visible.
                for (int i = 0; i < communication.size(); i++) {
                    View item3 = LayoutInflater.from(getContext()).inflate(R.layout.text_layout, this, false);
                    TextView tvTitle3 = (TextView) item3.findViewById(R.id.tv_text_title);
                    TextView tvContent3 = (TextView) item3.findViewById(R.id.tv_text_desc);
                    tvTitle3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    if (i != communication.size() - 1) {
                        if (communication.get(i).size() == 1) {
                            tvTitle3.setText(communication.get(i).get(0) + "\n");
                        } else if (communication.get(i).size() >= 2) {
                            tvTitle3.setText(communication.get(i).get(0));
                            tvContent3.setText(communication.get(i).get(1) + "\n");
                        }
                    } else {
                        if (communication.get(i).size() == 1) {
                            tvTitle3.setText(communication.get(i).get(0));
                        } else if (communication.get(i).size() >= 2) {
                            tvTitle3.setText(communication.get(i).get(0));
                            tvContent3.setText(communication.get(i).get(1));
                        }
                    }
                    contentContainer.addView(item3);
                }
                count.setText(communication.size() + "");
                unit.setText("段");
                break;
            case 4://(文章知识点)
                icon.setImageResource(R.drawable.article_knowledge_point_img);
                title.setText("文章");
                title.setTextColor(Color.parseColor("#FF9B9DE8"));

                View item4 = LayoutInflater.from(getContext()).inflate(R.layout.text_layout, this, false);
                TextView tvTitle4 = (TextView) item4.findViewById(R.id.tv_text_title);
                TextView tvContent4 = (TextView) item4.findViewById(R.id.tv_text_desc);
                tvTitle4.setVisibility(View.GONE);
                StringBuilder stringBuilder4 = new StringBuilder();
                // Same newline join as case 0, over the passage list, with unit 段.
                for (int i = 0; i < article.size(); i++) {
                    if (i != article.size() - 1) {
                        stringBuilder4.append(article.get(i) + "\n");
                    } else {
                        stringBuilder4.append(article.get(i));
                    }
                }
                tvContent4.setText(stringBuilder4);
                contentContainer.addView(item4);
                count.setText(article.size() + "");
                unit.setText("段");
                break;
            case 5://(外教练习问题)
                icon.setImageResource(R.drawable.problem_knowledge_point_img);
                title.setText("外教练习问题");
                title.setTextColor(Color.parseColor("#FF8BA617"));
                View item5 = LayoutInflater.from(getContext()).inflate(R.layout.text_layout, this, false);
                TextView tvTitle5 = (TextView) item5.findViewById(R.id.tv_text_title);
                TextView tvContent5 = (TextView) item5.findViewById(R.id.tv_text_desc);
                // Only this case uses the second description view, made visible below. The first
                // description gets getQuestion_text and the second gets getQuestion_chinese.
                TextView tvContent6 = (TextView) item5.findViewById(R.id.tv_text_desc2);

                tvTitle5.setVisibility(View.GONE);
                tvContent6.setVisibility(VISIBLE);

                tvContent5.setText(question.getQuestion_text());
                tvContent6.setText(question.getQuestion_chinese());

                contentContainer.addView(item5);
                // INVISIBLE rather than GONE, so the count and unit keep their space in the header
                // while showing nothing.
                count.setVisibility(INVISIBLE);
                unit.setVisibility(INVISIBLE);
                break;
        }
    }
}
