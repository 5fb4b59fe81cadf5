package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.AiExerciseBook;

import app.ui.adapter.ExerciseBookViewHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * Every row uses ExerciseBookViewHolder and also receives h(). The view-type argument is ignored.
 */
public class AiExerciseBookAdapter extends m_2<AiExerciseBook.BookInfo> {

    public Context context;

    public AiExerciseBookAdapter(Context ctx) {
        super(ctx);
        context=ctx;
    }

    @Override
    public a_2 c(ViewGroup viewGroup, int i) {
        return new ExerciseBookViewHolder(context,viewGroup,h());
    }
}
