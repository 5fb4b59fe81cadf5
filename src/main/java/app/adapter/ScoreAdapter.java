/*
 * Renders a score ranking list: each row shows a count, nickname, score and avatar. The current
 * student's row is highlighted. Rows are recycled through a holder stored in the view's tag. Every
 * bind resets background and all three text colors, so a reused highlighted row never keeps its
 * colors. Avatars load through Picasso at 50 by 50, center-cropped, with a default URI when the
 * user has none.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ScoreListBean;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.squareup.picasso.Picasso;

import app.util.AppCache;

import java.util.List;

public class ScoreAdapter extends BaseAdapter {

    public Context context;
    /**
     * getCount reads size() directly, so this list must be non-null before the widget asks for
     * rows.
     */
    public List<ScoreListBean> scores;

    public ScoreAdapter(Context context, List<ScoreListBean> scores) {
        this.context = context;
        this.scores = scores;
    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScoreHolder holder;
        final ScoreListBean score = getItem(position);
        // Inflates the row once and caches all five view lookups in the tag; later binds read the
        // holder back instead of searching again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_result_score_list, null);
            holder = new ScoreHolder();
            holder.scoreCountText = (TextView) convertView.findViewById(R.id.score_count);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_scorelist_avatar_default);
            holder.nicknameText = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.ray_score);
            convertView.setTag(holder);
        } else {
            holder = (ScoreHolder) convertView.getTag();
        }

        holder.nicknameText.setText(score.getNickname());
        // Concatenating with an empty string turns the number into text; String.valueOf then
        // returns that same text.
        holder.scoreText.setText(String.valueOf(score.getScore() + ""));
        holder.scoreCountText.setText(String.valueOf(score.getNumber() + ""));
        // Compares the row's user id with the logged-in student id from StudentApplication; only a
        // match gets the orange background and black text.
        if (score.getUserId() == StudentApplication.getStudentId()) {
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.scoreOrange));
            holder.nicknameText.setTextColor(context.getResources().getColor(R.color.black));
            holder.scoreText.setTextColor(context.getResources().getColor(R.color.black));
            holder.scoreCountText.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            // Non-matching rows get a transparent background, white nickname and count, and an
            // orange score. Both branches set all four values, so recycled rows are fully
            // restyled.
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.nicknameText.setTextColor(context.getResources().getColor(R.color.white));
            holder.scoreText.setTextColor(context.getResources().getColor(R.color.text_orange));
            holder.scoreCountText.setTextColor(context.getResources().getColor(R.color.white));
        }

        String figureUrl = score.getFigureUrl();
        // isNotEmpty rejects both null and the empty string; either one falls back to the default
        // avatar URI.
        if (StringUtils.isNotEmpty(figureUrl)) {
            // Picasso resizes to 50 by 50 and center-crops into the circular view, so the bitmap
            // matches the slot regardless of the source size.
            Picasso.with(context)
                    .load(figureUrl)
                    .resize(50, 50)
                    .centerCrop()
                    .into(holder.avatarView);
        } else {
            Picasso.with(context)
                    .load(AppCache.getDefaultFigureLegacyUri())
                    .resize(50, 50)
                    .centerCrop()
                    .into(holder.avatarView);
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes all rows non-clickable and non-selectable.
        return false;
    }

    @Override
    public ScoreListBean getItem(int position) {
        return scores.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    class ScoreHolder {
        public CircleImageView avatarView;
        public TextView nicknameText;
        public TextView scoreText;
        public RelativeLayout rowLayout;
        public TextView scoreCountText;
    }
}
