/*
 * Shows learning phrases grouped by star rating: each row shows its title and definition, and the
 * rating widget appears only on a row whose star value differs from the row before it. The check
 * compares neighbours only, so grouping works when items with equal stars sit next to each other.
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

public class LearningPhrasesStarAdapter extends RecyclerArrayAdapter<CourseDetailBean.LearningPhrasesBean> {

    public LearningPhrasesStarAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder<CourseDetailBean.LearningPhrasesBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LearningPhrasesStarViewHolder(parent);
    }

    class LearningPhrasesStarViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<CourseDetailBean.LearningPhrasesBean> {

        public TextView titleView;
        public TextView definitionView;
        public RatingBar starRating;

        public LearningPhrasesStarViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_child_word_phrase_star_adapter);
            titleView = (TextView) $(R.id.title);
            definitionView = (TextView) $(R.id.definition);
            starRating = (RatingBar) $(R.id.ratingBar);
        }

        /**
         * Example with stars 3, 3, 2: position 0 shows its rating, position 1 matches the 3 before
         * it and hides, position 2 differs and shows. Visibility is set in both branches because a
         * recycled holder may still carry GONE from an earlier row.
         */
        @Override
        public void setData(CourseDetailBean.LearningPhrasesBean bean) {
            // Only the first item of each star group shows its rating
            if (getAdapterPosition()!=0 && bean.getStar() == LearningPhrasesStarAdapter.this.getItem(getAdapterPosition()-1).getStar()){
                starRating.setVisibility(View.GONE);
            }else{
                starRating.setVisibility(View.VISIBLE);
            }
            titleView.setText(bean.getValue());
            definitionView.setText(bean.getDefinition());
            starRating.setStar(bean.getStar());
        }

    }
}
