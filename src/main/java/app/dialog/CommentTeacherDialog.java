package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CommentTeacherDialogAdapter;
import com.alvodex.stu.model.CommentTagReview;

import java.util.List;

/**
 * Lists the bad-review tags of a teacher comment; tapping one passes it to the listener and closes.
 */
public class CommentTeacherDialog extends Dialog {
    public LinearLayout contentLayout;
    public ListView listView;
    public CommentTeacherDialogAdapter adapter;
    public TagListener listener;

    public interface TagListener {
        void onTagSelected(CommentTagReview tag);
    }

    public CommentTeacherDialog(Context context, List<CommentTagReview> tags) {
        super(context, R.style.dialog_single);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        contentLayout = new LinearLayout(context);
        contentLayout.setPadding(pad, pad, pad, pad);
        listView = new ListView(context);
        adapter = new CommentTeacherDialogAdapter(context);
        adapter.setTags(tags);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onTagSelected(adapter.getItem(position));
            dismiss();
        });
        contentLayout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(contentLayout);
    }

    public CommentTeacherDialog setContentClickable(boolean clickable) {
        contentLayout.setOnClickListener(clickable ? v -> dismiss() : null);
        return this;
    }

    public void setListener(TagListener listener) {
        this.listener = listener;
    }
}
