/*
 * Supplies an AdapterView with answer pictures for a listening question. Each picture is loaded
 * from a local file into a 4:3 box one fifth of the screen high. The public selectedIndex and
 * answered fields and setLocked hold the state that getView reads on each bind to tag right and
 * wrong answers and to enable or disable clicks. Each picture gets a ListenPictureClickListener
 * built with this adapter and its position, and the static getListener exposes listener to such
 * code.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.QuestionBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.adapter.ListenPictureClickListener;

import java.util.List;

public class ListenSelectPictureAdapter extends BaseAdapter {

    public Context context;
    public List<Answer> answers;
    /**
     * -1 while nothing is picked. Once answered is true, this must be a valid index, because
     * getView then calls answers.get(selectedIndex) for every row.
     */
    public int selectedIndex = -1;
    public QuestionBean question;
    public OnAnswerSelectedListener listener;

    public static OnAnswerSelectedListener getListener(ListenSelectPictureAdapter adapter) {
        return adapter.listener;
    }
    public boolean answered = false;
    /**
     * Starts true, so pictures stay disabled until setLocked(false) and a later rebind.
     */
    public boolean locked = true;

    public interface OnAnswerSelectedListener {
        void onAnswerSelected(int index);
    }

    public ListenSelectPictureAdapter(QuestionBean question, List<Answer> answers, Context context, OnAnswerSelectedListener listener) {
        this.question = question;
        this.context = context;
        this.answers = answers;
        this.listener = listener;

    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_course_listen_select_picture, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Answer answer = answers.get(position);

        String url = StaticResources.getSaveFilePath(answer.getAnswer());
        holder.ivAnswer.setController(FrescoImageLoader.buildSizedController("file://"+url, 160, 120));
        // The box is a fifth of the screen height, with a width four thirds of that. Example: a
        // 1920 px screen gives 384 px high and 512 px wide, the same 4:3 ratio as the 160 x 120
        // image request.
        int height = StudentApplication.getScreenHeight() / 5;
        ViewGroup.LayoutParams params = holder.rlPicture.getLayoutParams();
        params.height = height;
        params.width = height * 4 / 3;
        holder.rlPicture.setLayoutParams(params);


        holder.ivAnswer.setEnabled(false);
        holder.ivAnswer.setOnClickListener(new ListenPictureClickListener(this, position));

        // Cleared first, because a recycled view may still carry the tag of another position.
        holder.ivAnswerTag.setImageDrawable(null);
        if (answered) {
            // The picked row gets the right tag if its result is "1" and the wrong tag otherwise,
            // and every other row whose result is "1" gets the right tag. Example: results 0,1,0
            // with selectedIndex 0 tag row 0 wrong and row 1 right.
            if (StringUtils.equals(answers.get(selectedIndex).getResult(), "1") && position == selectedIndex) {
                holder.ivAnswerTag.setImageResource(R.drawable.tag_select_picture_right);
            } else {
                if (selectedIndex == position) {
                    holder.ivAnswerTag.setImageResource(R.drawable.tag_select_picture_wrong);
                }
                if (StringUtils.equals(answers.get(position).getResult(), "1")) {
                    holder.ivAnswerTag.setImageResource(R.drawable.tag_select_picture_right);
                }

            }
        }

        // Reapplied on every bind, so it overrides the disabling done above.
        if (locked) {
            holder.ivAnswer.setEnabled(false);
        } else {
            holder.ivAnswer.setEnabled(true);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_answer_tag)
        public ImageView ivAnswerTag;
        @BindView(R.id.iv_answer)
        public SimpleDraweeView ivAnswer;
        @BindView(R.id.rl_picture)
        public RelativeLayout rlPicture;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only stores the flag; visible pictures change on their next getView call.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
