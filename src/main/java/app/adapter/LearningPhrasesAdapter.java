/*
 * Binds learning-phrase beans to list rows: OnCreateViewHolder makes one holder per row from the
 * shared word/phrase item layout, and each holder's setData fills the title, definition and star
 * rating from its bean. One view type serves every row, so viewType is ignored.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseDetailBean;
import com.ljg.ratingbar.RatingBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LearningPhrasesAdapter extends RecyclerArrayAdapter<CourseDetailBean.LearningPhrasesBean> {

    public LearningPhrasesAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder<CourseDetailBean.LearningPhrasesBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LearningPhrasesViewHolder(parent);
    }

    class LearningPhrasesViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<CourseDetailBean.LearningPhrasesBean> {

        public TextView titleView;
        public TextView definitionView;
        public RatingBar starRating;

        /**
         * The child views are looked up once here and kept on the holder, so rebinding a recycled
         * row only needs setData.
         */
        public LearningPhrasesViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_child_word_phrase_adapter);
            titleView = (TextView) $(R.id.title);
            definitionView = (TextView) $(R.id.definition);
            starRating = (RatingBar) $(R.id.ratingBar);
        }

        @Override
        public void setData(CourseDetailBean.LearningPhrasesBean bean) {
            titleView.setText(bean.getValue());
            definitionView.setText(bean.getDefinition());
            starRating.setStar(bean.getStar());
        }

    }
}
