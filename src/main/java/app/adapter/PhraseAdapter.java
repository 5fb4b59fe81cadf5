/*
 * Shows plain strings, one per row of item_course_start_detail_phrase, by writing each string into
 * the row's tv_phrase view.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PhraseAdapter extends RecyclerArrayAdapter<String> {
    public PhraseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // One holder type serves every viewType.
        return new PhraseHolder(parent);
    }

    class PhraseHolder extends BaseViewHolder<String> {
        /**
         * Field initializers run after the super constructor has inflated the layout, so $ can
         * already find tv_phrase here.
         */
        public TextView phraseText = (TextView) $(R.id.tv_phrase);

        public PhraseHolder(ViewGroup parent) {
            super(parent, R.layout.item_course_start_detail_phrase);
        }

        @Override
        public void setData(String data) {
            phraseText.setText(data);
        }


    }
}
