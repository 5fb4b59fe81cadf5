/*
 * Shows one word card for offline reading: the raw word JSON from the arguments is parsed in
 * initView into a WordBean whose image and English text fill the card, and a RecordCoinView is
 * added for recording feedback. The ready flag gates the sentence audio in onRecordReady; it is
 * set once the card is built, cleared in onPause and restored in onResume only when the record
 * view exists. The record callbacks reset readState to 0 and run the prepare, reset and stop steps
 * in differing orders.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.WordBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

import app.audio.DoneCallback;
import app.common.widget.RecordCoinView;
import app.di.component.AppComponent;
import app.event.PageChangeEvent;
import app.ui.contract.CallbackView;
import app.util.StaticResources;

public class BLearningWordActivityReadOfflineReadingFragment extends BaseWordActivityFragment implements CallbackView {
    @BindView(R.id.iv_frg_spell)
    public SimpleDraweeView ivFrgSpell;
    @BindView(R.id.tv_frg_spell)
    public TextView tvFrgSpell;
    @BindView(R.id.rl_frg_spell)
    public RelativeLayout rlFrgSpell;
    @BindView(R.id.ll_img)
    public LinearLayout llImg;

    public String englishWord;
    public RecordCoinView spellView;
    /**
     * Only 0 and 2 are assigned here: onPause2 sets 2 and each record callback sets 0.
     */
    public int readState = 0;
    public boolean ready;
    public boolean voiceDone;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param questionBean test word json
     * @return A new instance of fragment BLearningWordActivityReadOfflineReadingFragment.
     */
    public static BLearningWordActivityReadOfflineReadingFragment buildDiffBeans(String questionBean) {
        BLearningWordActivityReadOfflineReadingFragment fragment = new BLearningWordActivityReadOfflineReadingFragment();
        Bundle args = new Bundle();
        args.putString("WORD_INFO", questionBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_read_offline;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle args) {
        if (args == null) return;
        // Only the raw text is kept; parsing waits for initView, which reads answers.
        answers = args.getString("WORD_INFO");
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        word = GsonU.convert(answers, WordBean.class);
        // A null parse leaves ready false and spellView null, so onRecordReady plays nothing and
        // onResume keeps ready false.
        if (word == null) return;
        englishWord = word.getEnglish();
        String spellPicUrl = word.getImage();
        ivFrgSpell.setImageURI(FrescoFactory.file(StaticResources.getSaveFilePath(spellPicUrl)));
        tvFrgSpell.setText(englishWord);
        spellView = new RecordCoinView(context);
        rlFrgSpell.addView(spellView);
        ready = true;
    }

    @Override
    public void onTapAction() {

    }

    public void onRecordReady() {
        readState = 0;
        resetSpell();
        prepareSpell();
        // The sentence audio plays with no completion callback, so nothing is chained to its end.
        if (ready && !voiceDone && word != null) {
            playAudioWithCallback(word.getSentenceVoice(), (DoneCallback) null);
        }
    }

    @Override
    public void onResume2() {
    }

    @Override
    public void onPause2() {
        readState = 2;
        resetSpell();
    }

    public void onRecordStop() {
        readState = 0;
        resetSpell();
        stopSpell();
    }

    @Override
    public void onFinish() {
        onRecordStart();
        stopSpell();
        readState = 0;
        resetSpell();
        prepareSpell();
    }

    @Override
    public void onError(String error) {
        prepareSpell();
        onTip(error);
        // The error path ends through onRecordStop, leaving readState at 0.
        onRecordStop();
        stopSpell();
    }

    @Subscribe
    public void onPageChangeEvent(PageChangeEvent event) {
        // Any page change event triggers the leave step, whatever its content.
        onPageLeave();
    }

    @Override
    public void onPause() {
        super.onPause();
        ready = false;
        onPageLeave();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ready comes back only if initView built the record view; a card whose word failed to
        // parse stays inactive.
        ready = spellView != null;
    }

    private void updateSpellProgress(long recMax, long recScore) {
        // runOnUiThread lets callers on any thread update spellView, and it runs at once when
        // already on the UI thread.
        activity.runOnUiThread(() -> {
            spellView.showRecordResult(recMax, recScore);
        });

    }

    private void onIndexChanged(int index) {

    }

    private void onPageLeave() {

    }

    private void stopSpell() {

    }

    private void prepareSpell() {

    }

    private void resetSpell() {

    }
}
