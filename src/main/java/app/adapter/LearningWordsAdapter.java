/*
 * Binds learning-word beans to list rows using the same item layout as the phrase list:
 * OnCreateViewHolder makes one holder per row, and setData fills the title, definition and star
 * rating from the bean. There is a single view type, so viewType is not consulted.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseDetailBean;
import com.ljg.ratingbar.RatingBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LearningWordsAdapter extends RecyclerArrayAdapter<CourseDetailBean.LearningWordsBean> {

    public LearningWordsAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder<CourseDetailBean.LearningWordsBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LearningWordsViewHolder(parent);
    }

    class LearningWordsViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<CourseDetailBean.LearningWordsBean> {

        public TextView titleView;
        public TextView definitionView;
        public RatingBar starRating;

        /**
         * Child views are fetched once when the holder is built, so a recycled row only has its
         * text and rating replaced in setData.
         */
        public LearningWordsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_child_word_phrase_adapter);
            titleView = (TextView) $(R.id.title);
            definitionView = (TextView) $(R.id.definition);
            starRating = (RatingBar) $(R.id.ratingBar);
        }

        @Override
        public void setData(CourseDetailBean.LearningWordsBean bean) {
            titleView.setText(bean.getValue());
            definitionView.setText(bean.getDefinition());
            starRating.setStar(bean.getStar());
        }

    }
}
