/*
 * Shows one scored OCR paper. initView sends the paper id from the launch extras to an
 * image-download presenter. showOcrResult renders an OCRResult: the header, a rounded correct
 * rate, two counts and a ViewPager holding a wrong-question page and a writing-advice page as the
 * counts require. The two tab rows and the pager's page selection keep the same highlight icons in
 * step. playAudio plays a recording from local storage if it is already saved; otherwise it
 * downloads it through the presenter, and loadImage then binds and plays the saved file. An
 * event-bus refresh repeats the request, and pausing stops any playing audio.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.http.model.DLTask;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.OCRResultVPAdapter;
import com.alvodex.stu.model.OCRResult;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.OCRAiResultWritingFragment;
import com.alvodex.stu.ui.fragment.OCRAiResultWrongFragment;
import com.jakewharton.rxbinding.support.v4.view.RxViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.audio.AudioClickHandler;
import app.di.component.AppComponent;
import app.event.LearnedRefreshEvent;
import app.presenter2.ImageDownloadPresenter;
import app.presenter.ImageDownloadView;
import app.ui.contract.OcrView;
import app.adapter.ErrorLogger;
import app.util.FileUtil;
import app.util.StoragePaths;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * @des 智能评测结果Activity Activity
 */
public class OCRAiResultActivity extends BaseActivity implements OcrView  {
    @BindView(R.id.iv_well_done)
    public ImageView iv_well_done;

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;

    @BindView(R.id.vp_ocr_result)
    public ViewPager viewPager;

    @BindView(R.id.rl_item1)
    public RelativeLayout rlItem1;
    @BindView(R.id.iv_item1)
    public ImageView ivItem1;
    @BindView(R.id.tv_item1_count)
    public TextView tvItemCount;

    @BindView(R.id.rl_item2)
    public RelativeLayout rlItem2;
    @BindView(R.id.iv_item2)
    public ImageView ivItem2;
    @BindView(R.id.tv_item2_count)
    public TextView tvItemCount2;

    @BindView(R.id.tv_rate)
    public TextView tvRate;

    public ImageDownloadView presenter;
    public OCRResultVPAdapter adapter;

    /**
     * Paper title and result id read from the extras; the id is what initView and the refresh
     * handler pass to presenter.handle.
     */
    public String paper_title, ocr_ai_id;
    public String ocr_ai_book_name;
    public String courseType;
    public String courseId;
    public boolean isShowFab;
    public ThroughProblems throughProblems;

    public ArrayList<Fragment> fragments;
    /**
     * Kept across results, so a refresh updates the existing fragments' data instead of creating
     * new instances.
     */
    public OCRAiResultWrongFragment ocrAiResultWrongFragment;
    public OCRAiResultWritingFragment ocrAiResultWritingFragment;

    /**
     * Shared by playAudio and loadImage to play a recording, and stopped in onPause.
     */
    public AudioClickHandler audioPlayer;

    @Override
    public void handleResult(AppComponent appComponent) {
    }

    /**
     * Keys are read exactly as spelled; a null bundle leaves ocr_ai_id null, and that null is what
     * initView passes on.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            paper_title = bundle.getString("ocr_ai_ppaer_name");
            ocr_ai_id = bundle.getString("ocr_ai_ppaer_id");
            ocr_ai_book_name = bundle.getString("OCR_bookname");
            courseType = bundle.getString("course_type");
            isShowFab = bundle.getBoolean("is_show_fab", false);
            throughProblems = (ThroughProblems) bundle.getSerializable("problems");
            courseId = bundle.getString("course_id");
        }
    }

    @Override
    public void initView() {
        // Both objects must exist before the request is made, since the refresh, playAudio and
        // loadImage paths all use them.
        presenter = new ImageDownloadPresenter(this);
        audioPlayer = new AudioClickHandler();

        presenter.handle(ocr_ai_id);
    }

    @Override
    public void onPause() {
        // Stops playback when the screen leaves the foreground; the playing flag skips the stop
        // call for an idle player.
        if (audioPlayer != null && audioPlayer.playing) {
            audioPlayer.stop();
        }
        super.onPause();
    }

    /**
     * Otto delivers LearnedRefreshEvent here; the same id is requested again unless the activity
     * is no longer alive.
     */
    @Subscribe
    public void onRefreshLearned(LearnedRefreshEvent learnedEvent) {
        if (!isActivityAlive()) {
            return;
        }
        presenter.handle(ocr_ai_id);
    }

    @Override
    public void showOcrResult(OCRResult ocrResult) {
        // A result can arrive after the activity has gone, and then no view is touched.
        if (!isActivityAlive()) {
            return;
        }
        if(StringUtils.isNotEmpty(paper_title))
            tvHeaderTitle.setText(paper_title);
        fragments = new ArrayList<>();

        double score;
        int rateInt;
        // Rounding to two places before scaling keeps the shown percentage consistent: 0.876
        // becomes 0.88 and then 88, and 0.995 becomes 1.00, i.e. 100, which counts as all correct.
        // Math.round absorbs binary error, since 0.29 * 100 is 28.999999999999996 as a double and
        // a cast would give 28.
        score = roundToTwoPlaces(ocrResult.getSummaryQuestionRateCorrect());
        rateInt = (int) Math.round(score * 100);
        //全对
        if(rateInt == 100){
            // In the all-correct case only the badge is shown; the rate, the counts and the pager
            // keep whatever they held before.
            iv_well_done.setVisibility(View.VISIBLE);
        }else{
            iv_well_done.setVisibility(View.GONE);

            tvRate.setText(rateInt + "");
            tvItemCount.setText(ocrResult.getSummaryQuestionAmountWrong()+"");
            tvItemCount2.setText(ocrResult.getSummaryCompositionAdviceAmount()+"");

            adapter = new OCRResultVPAdapter(getSupportFragmentManager());
            // The counts are compared as strings, so only the exact text "0" drops a page; when
            // there are wrong questions, the first tab starts highlighted.
            if (!StringUtils.equals(ocrResult.getSummaryQuestionAmountWrong(), "0")) {
                //只包含错题
                if (ocrAiResultWrongFragment == null)
                    ocrAiResultWrongFragment = OCRAiResultWrongFragment.newInstance(ocrResult.getPartList(), ocr_ai_book_name, paper_title);
                else ocrAiResultWrongFragment.setWrongs(ocrResult.getPartList());
                fragments.add(ocrAiResultWrongFragment);

                ivItem1.setImageResource(R.drawable.bg_ocr_item_check);
                ivItem2.setImageResource(R.drawable.bg_ocr_item_normal);
            } else {
                // INVISIBLE, not GONE, keeps the tab's space in the layout; the advice tab is
                // highlighted instead.
                rlItem1.setVisibility(View.INVISIBLE);
                ivItem1.setImageResource(R.drawable.bg_ocr_item_normal);
                ivItem2.setImageResource(R.drawable.bg_ocr_item_check);
            }

            //审题建议不包含错题
            if (!StringUtils.equals(ocrResult.getSummaryCompositionAdviceAmount(), "0")) {
                //审题
                if (ocrAiResultWritingFragment == null)
                    ocrAiResultWritingFragment = OCRAiResultWritingFragment.newInstance(ocrResult.getCompositionTitle(), ocrResult.getCompositionAdviceList());
                else ocrAiResultWritingFragment.setAdvises(ocrResult.getCompositionAdviceList());
                // Pages are appended wrong-first, so when the wrong page is absent the advice page
                // sits at index 0.
                fragments.add(ocrAiResultWritingFragment);
            } else {
                rlItem2.setVisibility(View.INVISIBLE);
            }

            // The adapter gets the list of zero, one or two pages built above.
            adapter.setFragments(fragments);

            // The freshly built adapter is attached to the pager on every result.
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(adapter);
            } else {
                viewPager.setAdapter(adapter);
            }
        }
    }

    @Override
    public void setListener() {
        // Subscription errors go to ErrorLogger instead of being thrown from the stream.
        RxView.clicks(ibHeaderBack).subscribe(v -> OCRAiResultActivity.this.finish(), ErrorLogger.INSTANCE);
        // Tab rows map directly to pager indices 0 and 1.
        RxView.clicks(rlItem1).subscribe(v -> viewPager.setCurrentItem(0), ErrorLogger.INSTANCE);
        RxView.clicks(rlItem2).subscribe(v -> viewPager.setCurrentItem(1), ErrorLogger.INSTANCE);
        // Swiping updates the same icons that the tab clicks set; any other index leaves them
        // unchanged.
        RxViewPager.pageSelections(viewPager).subscribe(integer -> {
                    switch (integer) {
                        case 0:
                            ivItem1.setImageResource(R.drawable.bg_ocr_item_check);
                            ivItem2.setImageResource(R.drawable.bg_ocr_item_normal);
                            break;
                        case 1:
                            ivItem1.setImageResource(R.drawable.bg_ocr_item_normal);
                            ivItem2.setImageResource(R.drawable.bg_ocr_item_check);
                            break;
                    }
                }, ErrorLogger.INSTANCE
        );
    }

    /**
     * Only hides the progress bar; the change is posted with runOnUiThread, so it runs on the main
     * thread whichever thread calls this.
     */
    @Override
    public void loadThumbnail(ImageView imageView, String filePath, ProgressBar progressBar) {
        if (!isActivityAlive()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int setView() {
        return R.layout.aty_ocr_ai_result;
    }

    /**
     * If a local copy exists at the resource path derived from filePath, it is bound and played at
     * once. Otherwise the progress bar is shown and the presenter is asked to download from a
     * fixed remote base address plus filePath into that same path, leaving playback to loadImage.
     */
    public void playAudio(ImageView iv, String filePath, ProgressBar progressBar) {
        String fileUrl = "http://alvodex-recognition-image.oss-cn-hangzhou.aliyuncs.com/" + filePath;
        String savePath = StoragePaths.getInstance().getResourcePath() + FileUtil.getSavePath(filePath);
        File testPath = new File(savePath);
        if (testPath.exists()) {
            if (audioPlayer != null) {
                audioPlayer.bind(iv, savePath);
                audioPlayer.onClick(iv);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            DLTask dlTask = new DLTask();
            dlTask.setUrl(fileUrl);
            dlTask.setSaveDir(savePath);
            presenter.loadImage(dlTask, iv, progressBar);
        }
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, so HALF_UP acts on the digits as
     * written: 0.125 gives 0.13 and 0.124 gives 0.12.
     */
    private double roundToTwoPlaces(double value) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Receives a saved file path, hides the progress bar and starts playback by binding the file
     * and simulating a click, all on the main thread. If audioPlayer is null, nothing happens, not
     * even hiding the progress bar.
     */
    @Override
    public void loadImage(ImageView iv, String filePath, ProgressBar progressBar) {
        if (!isActivityAlive()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (audioPlayer != null) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    audioPlayer.bind(iv, filePath);
                    audioPlayer.onClick(iv);
                }
            }
        });
    }
}
