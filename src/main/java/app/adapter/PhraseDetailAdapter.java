package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;

import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * Same row layout and binding as PhraseAdapter: one row per string, text shown as given.
 */
public class PhraseDetailAdapter extends m_2<String> {

    public PhraseDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        return new PhraseDetailHolder(parent);
    }

    class PhraseDetailHolder extends a_2<String> {
        /**
         * Looked up after the super constructor has received the layout id, since field
         * initializers run after it.
         */
        public TextView phraseText = (TextView) c(R.id.tv_phrase);

        public PhraseDetailHolder(ViewGroup parent) {
            super(parent, R.layout.item_course_start_detail_phrase);
        }

        @Override
        public void b(String data) {
            phraseText.setText(data);
        }
    }
}
