/*
 * Score dialog that shows one score, either as a star rating or as text depending on the type, and
 * always shows a total score line.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

public class ScoreDialog extends BaseDialog implements DialogInterface {

    public RatingBar ratingBar;
    public TextView sourceView;
    public RelativeLayout scoreLayout;
    public TextView totalScoreView;

    public ScoreDialog(Context context,ScoreClickListener clickListener){
        super(context);
    }
    public interface ScoreClickListener {
        void onClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_score;
    }

    @Override
    public void initViews() {
        ratingBar = (RatingBar)contentView.findViewById(R.id.rb_score);
        sourceView = (TextView)contentView.findViewById(R.id.tv_source);
        scoreLayout = (RelativeLayout) contentView.findViewById(R.id.ll_score);
        totalScoreView = (TextView)contentView.findViewById(R.id.tv_totalscore);
        initListeners();
    }

    /**
     * Needs the views found in initViews. Type 1 shows the rating bar and type 2 shows the text
     * score; any other type leaves visibility unchanged but still updates the total.
     */
    public void updateScore(float totalScore,float source,int type){

        if (type == 1){
            scoreLayout.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(source);
        }else if (type == 2){
            scoreLayout.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
            sourceView.setText(String.valueOf(source));
        }
        // The total passes through String.valueOf, so 95 becomes "95.0" before it is placed into
        // the totalscore format string.
        totalScoreView.setText(String.format(context.getString(R.string.totalscore),String.valueOf(totalScore)));
    }

    private void initListeners() {

    }
}
