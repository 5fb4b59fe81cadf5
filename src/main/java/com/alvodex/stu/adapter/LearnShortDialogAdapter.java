/*
 * Shows dialog lines in a RecyclerView, alternating right and left rows by position parity. Each
 * bind loads the actor avatar and attaches a click listener. It then calls applyRowState, which
 * reads the shared fields mode, phase, lastPhase, subPhase, translationShown and splitDone to
 * choose visibilities, start or stop a blink, post scene audio, or rebuild the shuffled word row.
 * Listener classes from app.adapter receive the adapter and read or change this state through the
 * static helpers. Setters only store values, so a change shows only after rows are rebound. The
 * listener must be set before rows bind, because blinkView and bindScript call it directly.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearnShortDialogItem;
import com.alvodex.stu.model.ScriptSegment;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.adapter.ShortDialogAudioClickListener;
import app.adapter.ShortDialogFinishListener;
import app.adapter.ShortDialogNextClickListener;
import app.adapter.ShortDialogReplayClickListener;
import app.adapter.ShortDialogSceneCallback;
import app.adapter.ShortDialogWordClickListener;
import app.audio.IndexedActionCallback;
import app.event.TaskRecord;
import app.util.StaticResources;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.Observable;

/**
 * 对话记录适配器
 */
public class LearnShortDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids. getItemViewType gives even positions TYPE_RIGHT and odd positions TYPE_LEFT.
     */
    public final int TYPE_RIGHT = 0;
    public final int TYPE_LEFT = 1;
    public Context context;
    public List<LearnShortDialogItem> items;
    public int[] avatarColors = {Color.rgb(93, 95, 177),
            Color.rgb(98, 151, 68),
            Color.rgb(161, 131, 93),
            Color.rgb(81, 134, 186)};
    public Listener listener;
    /**
     * Written only through setSplitDone. In mode 0, phase 1, a false value hides the word row of
     * the row at position 1 and shows its next button.
     */
    public boolean splitDone;
    /**
     * In mode 0, phase 0, true stops the first row from rebuilding its script. In mode 2, phase 0,
     * true shows later rows with a next button.
     */
    public boolean translationShown;
    /**
     * Selects the outer branch of applyRowState. bindScript overwrites it with 0 when the item has
     * script segments and with 2 when it has none.
     */
    public int mode;
    public int phase;
    /**
     * Read only in mode 1, where it is paired with phase to pick a case.
     */
    public int lastPhase;
    /**
     * Read only in mode 2, phase 1. A value of 1 makes the first row invisible; any other value
     * makes the row visible.
     */
    public int subPhase;
    /**
     * Cleared by bindScript on every script build. It is set again only through setSentenceReady.
     */
    public boolean sentenceReady;
    /**
     * Set once the first item's audio has been posted for the current phase state.
     */
    private boolean sceneAudioPosted;

    /**
     * The adapter itself calls onSentenceSelected through notifySentenceTap,
     * onTranslationRequested from bindScript, and onPlaybackChanged from bindScript and blinkView.
     */
    public interface Listener {
        void onSentenceSelected(String text);
        void onTranslationRequested(String text);
        void onSentencePlayed(String text);
        void onPlaybackChanged(boolean complete);
        void onFinished();
        void onPositionChanged(int phase, int subPhase);
    }

    public int getPhase() {
        return phase;
    }

    /**
     * Clearing sceneAudioPosted lets the first item's audio be posted again in mode 1, lastPhase
     * 0, phase 1. setMode, setLastPhase, updatePhase and setItems reset it the same way.
     * setSubPhase does not.
     */
    public void setPhase(int phase) {
        this.phase = phase;
        this.sceneAudioPosted = false;
    }

    public int getSubPhase() {
        return subPhase;
    }

    public void setSubPhase(int subPhase) {
        this.subPhase = subPhase;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        this.sceneAudioPosted = false;
    }

    public List<LearnShortDialogItem> getItems() {
        return items;
    }

    public boolean isTranslationShown() {
        return translationShown;
    }

    public void setTranslationShown(boolean translationShown) {
        this.translationShown = translationShown;
    }

    public int getLastPhase() {
        return lastPhase;
    }

    public void setLastPhase(int lastPhase) {
        this.lastPhase = lastPhase;
        this.sceneAudioPosted = false;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public LearnShortDialogAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * The static helpers take the adapter explicitly. The setters return the value written, so a
     * caller can use them inside an expression.
     */
    public static boolean setSplitDone(LearnShortDialogAdapter adapter, boolean splitDone) {
        adapter.splitDone = splitDone;
        return splitDone;
    }

    public static Listener getListener(LearnShortDialogAdapter adapter) {
        return adapter.listener;
    }

    public static boolean isSentenceReady(LearnShortDialogAdapter adapter) {
        return adapter.sentenceReady;
    }

    public static int updatePhase(LearnShortDialogAdapter adapter, int phase) {
        adapter.phase = phase;
        adapter.sceneAudioPosted = false;
        return phase;
    }

    public static boolean setSentenceReady(LearnShortDialogAdapter adapter, boolean sentenceReady) {
        adapter.sentenceReady = sentenceReady;
        return sentenceReady;
    }

    /**
     * Returns the adapter's live list as a raw type, not a copy.
     */
    public static List itemsOf(LearnShortDialogAdapter adapter) {
        return adapter.items;
    }

    /**
     * These run* helpers forward to private methods so the listener classes can trigger a script
     * rebuild, a blink or a sentence tap.
     */
    public static void runBindScript(LearnShortDialogAdapter adapter, ItemViewHolderCommon holder,
            LearnShortDialogItem learnShortDialogItem) {
        adapter.bindScript(holder, learnShortDialogItem);
    }

    public static void runBlinkView(LearnShortDialogAdapter adapter, View view) {
        adapter.blinkView(view);
    }

    public static void runNotifySentenceTap(LearnShortDialogAdapter adapter, String text) {
        adapter.notifySentenceTap(text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolderCommon itemViewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (viewType) {
            case TYPE_LEFT:
                view = inflater.inflate(R.layout.item_short_dialog_left, parent, false);
                itemViewHolder = new LeftViewHolder(view);
                break;
            case TYPE_RIGHT:
            default:
                view = inflater.inflate(R.layout.item_short_dialog_right, parent, false);
                itemViewHolder = new RightViewHolder(view);
                break;
        }
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_LEFT:
                final LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                bindLeftRow(leftViewHolder, position);
                break;
            case TYPE_RIGHT:
            default:
                final RightViewHolder rightViewHolder = (RightViewHolder) holder;
                bindRightRow(rightViewHolder, position);
                break;
        }

    }

    private void bindRightRow(RightViewHolder rightViewHolder, int position) {
        LearnShortDialogItem learnShortDialog = items.get(position);
        // For actor "3" the path is "actor/3.png" on Android. If the resolved uri is empty,
        // default_0.png is used. Clicking this avatar is handled by ShortDialogAudioClickListener.
        String path = "actor" + File.separator + learnShortDialog.getActor() + ".png";
        String avatarPath = StaticResources.getStaticFileUri(path);
        if (StringUtils.isNotEmpty(avatarPath)) {
            rightViewHolder.ivDialogAvatar.
                    setImageURI(Uri.parse(avatarPath));
        } else {
            avatarPath = StaticResources.getStaticFileUri("actor" + File.separator + "default_0.png");
            rightViewHolder.ivDialogAvatar.setImageURI(Uri.parse(avatarPath));
        }
        rightViewHolder.ivDialogAvatar.setOnClickListener(new ShortDialogAudioClickListener(this, learnShortDialog));
        applyRowState(rightViewHolder, position);
    }


    private void bindLeftRow(LeftViewHolder holder, int position) {
        LearnShortDialogItem learnShortDialog = items.get(position);
        String path = "actor" + File.separator + learnShortDialog.getActor() + ".png";
        String avatarPath = StaticResources.getStaticFileUri(path);
        if (StringUtils.isNotEmpty(avatarPath)) {
            holder.ivDialogAvatar.
                    setImageURI(Uri.parse(avatarPath));
        } else {
            // The left row falls back to default_1.png through getStaticResourceUriPlain. Its
            // avatar click goes to ShortDialogReplayClickListener instead.
            avatarPath = StaticResources.getStaticResourceUriPlain("actor" + File.separator + "default_1.png");
            holder.ivDialogAvatar.setImageURI(Uri.parse(avatarPath));
        }
        holder.ivDialogAvatar.setOnClickListener(new ShortDialogReplayClickListener(this, learnShortDialog));
        applyRowState(holder, position);
    }

    // mode is 0 for an item with script segments and 2 for one without (see bindScript)
    private void applyRowState(ItemViewHolderCommon holder, int position) {
        // A mode and phase pair with no case leaves the holder as it is, including visibilities
        // left over from a recycled row.
        switch (mode) {
            case 0:
                switch (phase) {
                    case 0:
                        // Only the first row shows the sentence and the word row. Its script is
                        // rebuilt unless the translation is already shown.
                        if (position == 0) {
                            holder.tvCurrentSentence.setVisibility(View.VISIBLE);
                            holder.llSplit.setVisibility(View.VISIBLE);
                            if (!translationShown) bindScript(holder, items.get(position));
                        }
                        break;
                    case 1:
                        // Every row except position 1 returns early here.
                        if (position != 1) return;
                        holder.rlItemDialog.setVisibility(View.VISIBLE);
                        if (!splitDone) {
                            holder.llSplit.setVisibility(View.GONE);
                            holder.tvDialogNext.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case 1:
                switch (lastPhase) {
                    case 0:
                        switch (phase) {
                            case 0:
                                // The first row shows and blinks its sentence; every other row is
                                // hidden.
                                if (position == 0) {
                                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                                    blinkView(holder.tvCurrentSentence);
                                } else {
                                    holder.rlItemDialog.setVisibility(View.GONE);
                                }
                                break;
                            case 1:
                                if (position == 0) {
                                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                                } else {
                                    holder.rlItemDialog.setVisibility(View.GONE);
                                    // Each non-first row is hidden. The first item's audio is
                                    // posted at most once even when several rows bind, because the
                                    // flag is set before posting. The callback receives the holder
                                    // that happened to post it.
                                    LearnShortDialogItem item = items.get(0);
                                    if (item != null) {
                                        if (!sceneAudioPosted) {
                                            sceneAudioPosted = true;
                                            playAudio(item.getAudio(), new ShortDialogSceneCallback(this, holder));
                                        }
                                    } else {
                                        // Without a first item, this row is shown and blinks
                                        // instead.
                                        holder.rlItemDialog.setVisibility(View.VISIBLE);
                                        blinkView(holder.tvCurrentSentence);
                                    }
                                }
                                break;
                        }
                        break;
                    case 1:
                        switch (phase) {
                            case 0:
                                // Stops the blink on the first row in phase 0, and on every other
                                // row in phase 1.
                                if (position == 0) {
                                    holder.tvCurrentSentence.clearAnimation();
                                }
                                break;
                            case 1:
                                if (position != 0) {
                                    holder.tvCurrentSentence.clearAnimation();
                                }
                                break;
                        }
                        break;
                    case 2:
                        switch (phase) {
                            case 0:
                            case 1:
                                // Both branches make the row visible, so every row shows in phases
                                // 0 and 1.
                                if (position == 0) {
                                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                                } else {
                                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                        break;
                }
                break;
            case 2:
                switch (phase) {
                    case 0:
                        if (position == 0) {
                            holder.rlItemDialog.setVisibility(View.VISIBLE);
                        } else if (translationShown) {
                            holder.rlItemDialog.setVisibility(View.VISIBLE);
                            holder.tvDialogNext.setVisibility(View.VISIBLE);
                            holder.llSplit.setVisibility(View.GONE);
                            holder.tvDialogNext.setOnClickListener(new ShortDialogNextClickListener(this, holder, position));
                        } else {
                            holder.rlItemDialog.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        // With subPhase 1, only the first row is set invisible and the others keep
                        // their state. Any other subPhase shows every row.
                        if (subPhase == 1) {
                            if (position == 0) {
                                holder.rlItemDialog.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            holder.rlItemDialog.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    private void blinkView(View tvCurrentSentence) {
        // Reports playback as complete, then fades the view between 10% and full opacity. Each
        // direction takes 500 ms and the fade repeats until clearAnimation is called.
        listener.onPlaybackChanged(true);
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(500);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        tvCurrentSentence.setAnimation(animation);
        animation.start();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives right, 1 gives left, 2 gives right, and so on.
        if (position % 2 == 0)
            return TYPE_RIGHT;
        else
            return TYPE_LEFT;
    }

    public static class RightViewHolder extends ItemViewHolderCommon {

        public RightViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class LeftViewHolder extends ItemViewHolderCommon {
        public LeftViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the contents of the existing list in place. It clears the audio flag so scene audio
     * can post for the new data, then rebinds every row.
     */
    public void setItems(Collection<LearnShortDialogItem> learnShortDialogItems) {
        items.clear();
        sceneAudioPosted = false;
        items.addAll(learnShortDialogItems);
        notifyDataSetChanged();
    }

    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dialog_next)
        public TextView tvDialogNext;
        @BindView(R.id.iv_dialog_avatar)
        public SimpleDraweeView ivDialogAvatar;
        @BindView(R.id.tv_current_sentence)
        public SPAnnotationTextView tvCurrentSentence;
        @BindView(R.id.tv_dialog_translation)
        public TextView tvDialogTranslation;
        @BindView(R.id.tv_line)
        public TextView tvLine;
        @BindView(R.id.ll_split)
        public LinearLayout llSplit;
        @BindView(R.id.rl_item_dialog)
        public RelativeLayout rlItemDialog;

        public ItemViewHolderCommon(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields here through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindScript(ItemViewHolderCommon holder, LearnShortDialogItem learnShortDialogItem) {
        // A one-element array shared by every word listener created in this build. A change one
        // listener makes to element 0 is seen by the others.
        final String[] newLine = {""};
        // Reset ready state.
        sentenceReady = false;
        List<ScriptSegment> segments = learnShortDialogItem.getScript_segments();
        final int padding = context.getResources().getDimensionPixelSize(R.dimen.d10);
        // With no segments the item becomes mode 2. The full script is shown as tappable text with
        // its translation, the line is made invisible, and the listener is told to translate and
        // that playback is complete.
        if (ListU.isEmpty(segments)) {
            mode = 2;
            holder.tvCurrentSentence.
                    setLinkedText(learnShortDialogItem.getScript(), text -> notifySentenceTap(text));
            holder.tvDialogTranslation.setText(learnShortDialogItem.getTranslation());
            holder.tvDialogTranslation.setVisibility(View.VISIBLE);
            holder.tvLine.setVisibility(View.INVISIBLE);
            listener.onTranslationRequested(learnShortDialogItem.getScript());
            listener.onPlaybackChanged(true);
        } else {
            // With segments the item becomes mode 0. Listeners receive the words in original
            // order, while the views show a shuffled copy. For segments [A, B, C] the row may read
            // "C A B" while every listener still holds [A, B, C].
            mode = 0;
            listener.onPlaybackChanged(false);
            List<String> words = new ArrayList<>();
            for (ScriptSegment segment : segments) {
                words.add(segment.getSegment());
            }
            List<String> copy = new ArrayList<>();
            copy.addAll(words);
            Collections.shuffle(copy);
            // Removes earlier word views first, so rebuilding the same holder does not duplicate
            // words.
            holder.llSplit.removeAllViews();
            for (int i = 0; i < copy.size(); i++) {
                String word = copy.get(i);
                TextView textView = new TextView(context);
                textView.setText(word);
                // The dimension is already in pixels, hence COMPLEX_UNIT_PX. Padding is applied on
                // the left, top and right, with none at the bottom.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_20));
                textView.setPadding(padding, padding, padding, 0);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextColor(Color.BLACK);
                textView.setOnClickListener(new ShortDialogWordClickListener(this, words, learnShortDialogItem, holder, textView, newLine));
                holder.llSplit.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                // Word views are appended to llSplit after earlier ones are removed above.
                holder.llSplit.addView(textView);
            }
        }
    }

    private void notifySentenceTap(String text) {
        // Does nothing when no listener is set.
        if (listener != null) {
            listener.onSentenceSelected(text);
        }
    }

    /**
     * 播放音频
     */
    private void playAudio(String audioName, IndexedActionCallback callback) {
        //播放音频
        if (StringUtils.isNotEmpty(audioName)) {
            // Posts a TaskRecord on the shared Otto bus, and whatever subscribes to it does the
            // playback. For a null or empty name nothing is posted and the callback never runs.
            // sceneAudioPosted stays true even then, so there is no retry until it is reset.
            TaskRecord recordEvent = new TaskRecord();
            recordEvent.setAudioPath(audioName);
            recordEvent.setCallback(new ShortDialogFinishListener(this, callback));
            OttoManager.getInstance().post(recordEvent);
        }
    }

    public <T> Observable.Transformer<T, T> applySchedulers() {
        // Each subscription runs on a new thread and delivers its results on the Android main
        // thread.
        return observable -> observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
