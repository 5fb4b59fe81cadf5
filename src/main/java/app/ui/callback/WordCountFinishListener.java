/*
 * Click listener that closes the WordCountActivity on any click, whatever view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.WordCountActivity;

public class WordCountFinishListener implements View.OnClickListener {

    private final WordCountActivity activity;

    public WordCountFinishListener(WordCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
