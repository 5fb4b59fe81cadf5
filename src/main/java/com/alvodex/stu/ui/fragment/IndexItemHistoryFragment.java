/*
 * Shows one day's history page in the index pager: newInstance packs a date, a page position and a
 * list of history strings into the fragment arguments, and parseArguments reads them back.
 * initViews then posts bindViews to the UI thread, which sizes the cover, fills the list, picks a
 * background colour and installs click handling. Taps on the cover, the background or any list row
 * all go to openHistoryInfo, which opens the detail screen for this page's date.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.IndexHistoryAdapter;
import app.di.component.AppComponent;
import com.alvodex.stu.ui.activity.CourseHistoryInfoActivity;
import com.alvodex.stu.ui.commons.BaseClickListener;
import com.alvodex.stu.ui.commons.BaseIndexFragment;
import com.alvodex.stu.utils.tools.DurationUtils;

import java.util.ArrayList;

public class IndexItemHistoryFragment extends BaseIndexFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.iv_recommend_background)
    ImageView ivRecommendBackground;
    @BindView(R.id.tv_recomment_history_date)
    TextView tvRecommentHistoryDate;
    @BindView(R.id.tv_recomment_history_total)
    TextView tvRecommentHistoryTotal;
    @BindView(R.id.lv_recommend_history)
    ListView lvRecommendHistory;
    @BindView(R.id.fl_page_cover)
    FrameLayout flPageCover;

    int position = 0; // 第 position 页
    int[] backgroundColors = {
            R.color.history_bg_1,
            R.color.history_bg_2,
            R.color.history_bg_3,
            R.color.history_bg_4,
            R.color.history_bg_5,
            R.color.history_bg_6,
            R.color.history_bg_0
    };
    IndexHistoryAdapter adapter; // 历史记录
    View rootView;
    ArrayList<String> history; // 历史记录链表的组成
    String date;
    HistoryClickListener clickListener;


    /**
     * The keys "date", "position" and "history" must match the ones parseArguments reads.
     */
    public static IndexItemHistoryFragment newInstance(int position, String date, ArrayList<String> history) {
        IndexItemHistoryFragment f = new IndexItemHistoryFragment();
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putInt("position", position);
        args.putStringArrayList("history", history);
        f.setArguments(args);
        return f;
    }


    @Override
    protected void parseArguments() {
        Bundle bundle = getArguments();
        date = bundle.getString("date");
        position = bundle.getInt("position");
        history = bundle.getStringArrayList("history");
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.item_index_recommend_history, null);
        return rootView;
    }

    @Override
    public void initViews() {
        clickListener = new HistoryClickListener();
        // runOnUiThread keeps the view changes on the main thread; if initViews is already on it,
        // bindViews runs at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bindViews();
            }
        });
    }

    final void bindViews() {
        ViewGroup.LayoutParams params = flPageCover.getLayoutParams();
        // Integer division comes first, so a 1080-pixel-wide screen gives 216 * 4 = 864 by 216 * 3
        // = 648, a 4:3 box at four fifths of the width.
        params.width = StudentApplication.getScreenWidth() / 5 * 4;
        params.height = StudentApplication.getScreenWidth() / 5 * 3;
        flPageCover.setLayoutParams(params);
        adapter = new IndexHistoryAdapter(history);
        lvRecommendHistory.setAdapter(adapter);
        // For a non-negative position the index counts down from 6 and repeats every seven pages:
        // page 0 uses history_bg_0 at index 6, page 1 uses history_bg_6, and page 7 uses
        // history_bg_0 again.
        ivRecommendBackground.setBackgroundResource(backgroundColors[6 - position % 7]);
        tvRecommentHistoryDate.setText(DurationUtils.formatDate(date));
        tvRecommentHistoryTotal.setText(String.valueOf(history.size()));

        setClickListeners();
    }

    @Override
    public void setupComponent(AppComponent activityComponent) {
    }

    public void openHistoryInfo() {
        // Listeners are removed before the activity opens and restored 500 ms later, so a second
        // tap during the transition is ignored instead of opening the screen twice.
        clearClickListeners();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setClickListeners();
            }
        }, 500);
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        openActivity(CourseHistoryInfoActivity.class, bundle);
    }

    void setClickListeners() {
        flPageCover.setOnClickListener(clickListener);
        ivRecommendBackground.setOnClickListener(clickListener);
        lvRecommendHistory.setOnItemClickListener(this);
    }

    void clearClickListeners() {
        flPageCover.setOnClickListener(null);
        ivRecommendBackground.setOnClickListener(null);
        lvRecommendHistory.setOnItemClickListener(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openHistoryInfo();
    }

    class HistoryClickListener extends BaseClickListener {

        @Override
        protected void onViewClick(View v) {
            openHistoryInfo();
        }
    }
}
