/*
 * Lists plain strings, each in a row of item_course_start_detail_phrase whose tv_phrase text is
 * set to the string. It uses the same layout as the phrase list.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PhraseDetailAdapter extends RecyclerArrayAdapter<String> {

    public PhraseDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row gets a PhraseDetailHolder.
        return new PhraseDetailHolder(parent);
    }

    class PhraseDetailHolder extends BaseViewHolder<String> {
        /**
         * Initialized after the super constructor inflates the row layout, which is why the $
         * lookup succeeds in a field initializer.
         */
        public TextView phraseText = (TextView) $(R.id.tv_phrase);

        public PhraseDetailHolder(ViewGroup parent) {
            super(parent, R.layout.item_course_start_detail_phrase);
        }

        @Override
        public void setData(String data) {
            phraseText.setText(data);
        }
    }
}
