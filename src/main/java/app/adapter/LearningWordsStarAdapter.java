/*
 * Shows learning words grouped by star rating: every row shows its title and definition, while the
 * rating widget appears only where the star value differs from the previous row's. Because only
 * neighbours are compared, items sharing a star value need to be adjacent to form one group.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseDetailBean;
import com.ljg.ratingbar.RatingBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LearningWordsStarAdapter extends RecyclerArrayAdapter<CourseDetailBean.LearningWordsBean> {

    public LearningWordsStarAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder<CourseDetailBean.LearningWordsBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LearningWordsStarViewHolder(parent);
    }

    class LearningWordsStarViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<CourseDetailBean.LearningWordsBean> {

        public TextView titleView;
        public TextView definitionView;
        public RatingBar starRating;

        public LearningWordsStarViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_child_word_phrase_star_adapter);
            titleView = (TextView) $(R.id.title);
            definitionView = (TextView) $(R.id.definition);
            starRating = (RatingBar) $(R.id.ratingBar);
        }

        /**
         * Example with stars 5, 5, 4: position 0 shows the rating, position 1 equals the 5 before
         * it and hides it, position 2 differs and shows it. Both branches set visibility since a
         * reused holder may keep the state of an earlier row.
         */
        @Override
        public void setData(CourseDetailBean.LearningWordsBean bean) {
            // Only the first item of each star group shows its rating
            if (getAdapterPosition()!=0 && bean.getStar() == LearningWordsStarAdapter.this.getItem(getAdapterPosition()-1).getStar()){
                starRating.setVisibility(View.GONE);
            }else{
                starRating.setVisibility(View.VISIBLE);
            }
            titleView.setText(bean.getValue());
            // Title and definition are made visible on every bind, so a reused holder shows them
            // whatever state it last had.
            titleView.setVisibility(View.VISIBLE);
            definitionView.setText(bean.getDefinition());
            definitionView.setVisibility(View.VISIBLE);
            starRating.setStar(bean.getStar());
        }

    }
}
