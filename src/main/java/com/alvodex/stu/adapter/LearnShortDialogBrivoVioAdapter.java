/*
 * Drives a short-dialog exercise list whose rows alternate between two layouts. Which parts of
 * each row show depends on step, phase, mode, variant and a few flags: outside code sets them, and
 * the bind logic rewrites some of them itself. Each bind goes through bindLeft or bindRight for
 * the avatar and then through updateVisibility, which may call bindScript to build either a
 * tap-to-order word puzzle or the full sentence with its translation. Progress goes out through
 * DialogListener, and audio is requested by posting a TaskRecord on the Otto bus.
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

import app.adapter.LearnShortDialogAudioListener;
import app.adapter.LearnShortDialogCallbackForwarder;
import app.adapter.ShortDialogWordClickListener2;
import app.adapter.BrivoVioShortDialogAudioClickListener;
import app.adapter.BrivoVioShortDialogSceneCallback;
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

public class LearnShortDialogBrivoVioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<LearnShortDialogItem> items;

    /**
     * When set, step 2 hides the first row in mode 0, and in mode 1 with variant 1 it hides every
     * row bound afterwards.
     */
    public boolean hideAll;
    /**
     * updateVisibility reads 0 or 1 to pick which position counts as the active line, and step 2
     * in mode 0 can switch it to 1 while binding.
     */
    public int mode;
    /**
     * updateVisibility reads 0, 1 or 2. bindScript overwrites it with 0 for a multi-segment script
     * and 2 otherwise, so binding one row changes how the rows after it bind.
     */
    public int step;
    /**
     * Read only inside step 1, where 0 shows the active line (blinking or playing audio), 1 clears
     * the blink and 2 shows every row.
     */
    public int phase;
    /**
     * Only the value 1 matters, and only in step 2, mode 1.
     */
    public int variant;
    /**
     * Set when step 2 auto-advances; while it is false, step 0 mode 1 shows the next prompt on row
     * 1 instead of the word tiles.
     */
    public boolean dialogShown;

    /**
     * Skips building the script in step 0 and lets step 2 move on to the next line by itself.
     */
    public boolean autoAdvance;
    /**
     * Each bindScript resets it to false; otherwise it changes only through the static setBusy
     * helper.
     */
    public boolean busy;
    /**
     * Set once the first item's audio has been posted for the current step, phase and mode.
     */
    private boolean sceneAudioPosted;
    /**
     * startBlink and bindScript call it without a null check, so it must be set before any row
     * that reaches them is bound; only onWordClicked checks for null.
     */
    public DialogListener listener;
    public int[] colors = {Color.rgb(93, 95, 177), Color.rgb(98, 151, 68), Color.rgb(161, 131, 93), Color.rgb(81, 134, 186)};
    /**
     * Both are final with constant initializers, which makes them compile-time constants that the
     * switches below can use as case labels.
     */
    public final int viewTypeLeft = 0;
    public final int viewTypeRight = 1;
    public List<LearnShortDialogItem> getItems(){
        return this.items;
    }


    public LearnShortDialogBrivoVioAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    /**
     * Copies the targets into the adapter's own list, so later changes to the caller's collection
     * don't reach it, and re-arms the scene audio before redrawing.
     */
    public void setItems(Collection<LearnShortDialogItem> targets) {
        items.clear();
        items.addAll(targets);
        sceneAudioPosted = false;
        notifyDataSetChanged();
    }


    public interface DialogListener {

        void onSegmentChanged(int current, int totalMax);

        void onWordClicked(String word);

        void onPlayingChanged(boolean playing);

        void onAdvance();

        void onAudioChanged(String path);

        void onSentenceChanged(String sentence);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike setItems, this leaves sceneAudioPosted as it is.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The mode, phase and step setters re-arm the scene audio. No setter refreshes rows, so the
     * caller must notify the adapter for a change to show.
     */
    public void setMode(int mode) {
        this.mode = mode;
        this.sceneAudioPosted = false;
    }
    public int getMode(){ return mode; }
    public void  setVariant(int variant){
        this.variant = variant;
    }
    public int getVariant(){ return variant;}
    public void setPhase(int phase) {
        this.phase = phase;
        this.sceneAudioPosted = false;
    }
    public int getPhase(){ return phase;}
    public void setStep(int step) {
        this.step = step;
        this.sceneAudioPosted = false;
    }
    public int getStep(){ return step;}

    public void setHideAll(boolean hideAll) {
        this.hideAll = hideAll;
    }
    public boolean isAutoAdvance(){ return autoAdvance; }
    public void setAutoAdvance(boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }

    /**
     * View type 0, used at even positions, gets the right-hand layout and a RightViewHolder; type
     * 1 gets the left-hand layout and a LeftViewHolder. getItemViewType returns only 0 or 1, so
     * the default branch just mirrors type 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {

            case viewTypeLeft:
                itemView = inflater.inflate(R.layout.item_short_dialog_right, parent, false);
                result = new RightViewHolder(itemView);
                break;

            case viewTypeRight:
                itemView = inflater.inflate(R.layout.item_short_dialog_left, parent, false);
                result = new LeftViewHolder(itemView);
                break;

            default:
                itemView = inflater.inflate(R.layout.item_short_dialog_right, parent, false);
                result = new RightViewHolder(itemView);
                break;
        }

        return result;
    }


    @Override
    public int getItemViewType(int position) {
        // Rows alternate by position: 0, 2, 4 are type 0 and 1, 3, 5 are type 1.
        return position % 2 == 0 ? viewTypeLeft : viewTypeRight;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold because onCreateViewHolder pairs each view type with the holder class
        // used here.
        switch (holder.getItemViewType()) {
            case viewTypeLeft:
                bindRight((RightViewHolder) holder, position);
                break;
            case viewTypeRight:
                bindLeft((LeftViewHolder) holder, position);
                break;
            default:
                bindRight((RightViewHolder) holder, position);
                break;
        }
    }

    /**
     * Odd rows load the actor's avatar from the static files. When getStaticFileUri gives an empty
     * string they fall back to default_1 through the plain resource lookup, then attach the audio
     * listener and apply visibility.
     */
    private void bindLeft(LeftViewHolder holder, int position) {
        LearnShortDialogItem item = items.get(position);
        String actorPath = "actor" + File.separator + item.getActor() + ".png";
        if (StringUtils.isNotEmpty(StaticResources.getStaticFileUri(actorPath))) {
            holder.ivDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(actorPath)));
        } else {
            holder.ivDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticResourceUriPlain("actor" + File.separator + "default_1.png")));
        }
        holder.ivDialogAvatar.setOnClickListener(new LearnShortDialogAudioListener(this, item));
        updateVisibility(holder, position);
    }

    /**
     * Even rows work like bindLeft, except that the default_0 fallback also goes through
     * getStaticFileUri and a different click listener is attached.
     */
    private void bindRight(RightViewHolder holder, int position) {
        LearnShortDialogItem item = items.get(position);
        String actorPath = "actor" + File.separator + item.getActor() + ".png";
        if (StringUtils.isNotEmpty(StaticResources.getStaticFileUri(actorPath))) {
            holder.ivDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(actorPath)));
        } else {
            holder.ivDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_0.png")));
        }
        holder.ivDialogAvatar.setOnClickListener(new BrivoVioShortDialogAudioClickListener(this, item));
        updateVisibility(holder, position);
    }



    /**
     * Reports playing to the listener, then fades the view between 10% and full opacity, 500 ms
     * each way, reversing forever: one dim-bright-dim cycle takes 1000 ms. It runs until
     * clearAnimation is called in phase 1.
     */
    private void startBlink(View target) {
        listener.onPlayingChanged(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        target.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    // Several segments: shuffled segment words to put in order; otherwise the whole sentence with its translation.
    private void bindScript(ItemViewHolderCommon holder, LearnShortDialogItem item) {
        // A one-element array, so every tile listener created below shares and updates the same
        // answer string for this row.
        String[] currentAnswer = {""};
        // Each new script binding clears the flag that setBusy sets.
        busy = false;
        List<ScriptSegment> scriptSegments = item.getScript_segments();
        int dp10 = context.getResources().getDimensionPixelSize(R.dimen.d10);
        if (ListU.notEmpty(scriptSegments) && scriptSegments.size() > 1) {

            // This changes the adapter-wide step, not just this row, so rows bound after this one
            // take the step 0 branches.
            step= 0;

            listener.onPlayingChanged(false);
            // options keeps the segments in script order for checking, while answers is a shuffled
            // copy for display. For example, segments "I", "am", "fine" may show as "fine", "I",
            // "am" while options stays "I", "am", "fine".
            List<String> options = new ArrayList<>();
            for (ScriptSegment r : scriptSegments) {
                options.add(r.getSegment());
            }
            List<String> answers = new ArrayList<>();
            answers.addAll(options);
            Collections.shuffle(answers);
            // Clearing first keeps a rebound or recycled row from collecting a second set of
            // tiles.
            holder.llSplit.removeAllViews();
            for (int i = 0; i < answers.size(); i++) {
                String word = answers.get(i);
                TextView textView = new TextView(context);
                textView.setText(word);
                // getDimension already returns pixels, so the size is given in px units to avoid
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_20));
                textView.setPadding(dp10, dp10, dp10, 0);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextColor(Color.BLACK);
                textView.setOnClickListener(new ShortDialogWordClickListener2(this, options, item, holder ,textView , currentAnswer));
                holder.llSplit.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                holder.llSplit.addView(textView);
            }
        } else {
            // Otherwise the step jumps to 2 and the whole sentence shows at once, with word taps
            // forwarded to the listener.
            step= 2;
            holder.tvCurrentSentence.setLinkedText(item.getScript(), this::onWordClicked);
            holder.tvDialogTranslation.setText(item.getTranslation());
            holder.tvDialogTranslation.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the line's space in the layout, unlike GONE.
            holder.tvLine.setVisibility(View.INVISIBLE);
            listener.onSentenceChanged(item.getScript());
            listener.onPlayingChanged(true);
        }
    }




    /**
     * Does nothing for an empty or null audio name, so cb is never invoked in that case. Otherwise
     * it wraps cb together with this adapter in a forwarder and posts the record on the shared
     * Otto bus.
     */
    private void playAudio(String audio, IndexedActionCallback cb) {
        if (StringUtils.isNotEmpty(audio)) {
            TaskRecord record = new TaskRecord();
            record.setAudio(audio);
            record.setCallback(new LearnShortDialogCallbackForwarder(this, cb));
            OttoManager.getInstance().post(record);
        }
    }

    /**
     * The only listener call guarded against a missing listener; it is also handed to the sentence
     * view as the word-tap callback.
     */
    private void onWordClicked(String word) {
        if (null != listener) {
            listener.onWordClicked(word);
        }
    }

    // Shows or hides the parts of an item depending on step, phase, mode and variant.
    private void updateVisibility(ItemViewHolderCommon holder, int position){


        // Only the cases listed here touch a row; any other row keeps whatever visibility its
        // recycled views had from their previous binding.
        switch (step){
            case 0:
                switch (mode){
                    case 0:
                        if(position == 0){
                            //当前第一句
                            holder.tvCurrentSentence.setVisibility(View.VISIBLE);
                            holder.llSplit.setVisibility(View.VISIBLE);
                            if(!autoAdvance){  //非自动播放
                                // bindScript may change step to 0 or 2 while this bind is still
                                // running.
                                bindScript(holder, items.get(position));
                            }
                        }
                        break;
                    case 1:
                        if(position == 1){
                            holder.rlItemDialog.setVisibility(View.VISIBLE);
                            // Until a step 2 auto-advance sets dialogShown, row 1 shows only the
                            // next prompt.
                            if(!dialogShown){
                                holder.llSplit.setVisibility(View.GONE);
                                holder.tvDialogNext.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
                break;
            case 1:
                switch (phase){
                    case 0:
                        switch (mode){
                            case 0:
                                if(position == 0){
                                    // Row 0 is shown blinking and every other row is removed.
                                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                                    startBlink(holder.tvCurrentSentence);
                                }else{
                                    holder.rlItemDialog.setVisibility(View.GONE);
                                }
                                break;
                            case 1:
                                if (position == 0) {
                                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                                }else {
                                    holder.rlItemDialog.setVisibility(View.GONE);
                                    // In mode 1 the first later row to bind posts the first item's
                                    // audio, once until the step, phase, mode or items change, with
                                    // a callback bound to that row's holder. A row at
                                    // position 1 or more implies at least two items, so
                                    // items.get(0) is in range.
                                    LearnShortDialogItem item = items.get(0);
                                    if(null != item){
                                        if (!sceneAudioPosted) {
                                            sceneAudioPosted = true;
                                            playAudio(item.getAudio(), new BrivoVioShortDialogSceneCallback(this, holder));
                                        }
                                    }else{
                                        // With a null first item, this later row is shown and
                                        // blinks instead of playing audio.
                                        holder.rlItemDialog.setVisibility(View.VISIBLE);
                                        startBlink(holder.tvCurrentSentence);
                                    }

                                }
                                break;
                        }
                        break;
                    case 1:
                        // Phase 1 stops any blink on row 0 in mode 0, and on every other row in
                        // mode 1.
                        switch (mode){
                            case 0:
                                if(position == 0 ){
                                    holder.tvCurrentSentence.clearAnimation();
                                }
                                break;
                            case 1:
                                if(position!=0){
                                    holder.tvCurrentSentence.clearAnimation();
                                }
                                break;

                        }

                        break;
                    case 2:
                        // Phase 2 shows every row in both modes.
                        switch (mode){
                            case 0:
                                if(position == 0){
                                    //当前第一句
                                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                                }else{
                                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 1:
                                if(position == 0){
                                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                                }else{
                                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                        break;

                }
                break;
            case 2:
                switch (mode){
                    case 0:
                        // Row 0 follows hideAll; later rows either trigger the auto-advance or are
                        // removed.
                        if(position == 0){
                            //当前第一句
                            if(hideAll){
                                holder.rlItemDialog.setVisibility(View.GONE);
                            }else{
                                holder.rlItemDialog.setVisibility(View.VISIBLE);
                            }
                        }
                        else if(autoAdvance){
                            // The first later row bound with autoAdvance writes mode 1 directly,
                            // not through setMode, so sceneAudioPosted keeps its value and later
                            // rows stop reaching this branch. For example, with three items,
                            // binding row 1 flips mode to 1, so row 2 sees mode 1 (and step 0 if
                            // row 1's script had several segments).
                            holder.rlItemDialog.setVisibility(View.VISIBLE);
                            dialogShown = true;
                            mode = 1;
                            holder.tvDialogNext.setVisibility(View.GONE);
                            holder.llSplit.setVisibility(View.VISIBLE);
                            bindScript(holder, items.get(position));
                            listener.onAdvance();
                        }
                        else{
                            holder.rlItemDialog.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        // Variant 1 hides rows with INVISIBLE, which keeps their space: every row
                        // when hideAll is set, otherwise only row 0, leaving the others as they
                        // were. Any other variant shows every row.
                        if(variant == 1){
                            if (hideAll) {
                                holder.rlItemDialog.setVisibility(View.INVISIBLE);
                            } else {
                                if (position == 0) {
                                    holder.rlItemDialog.setVisibility(View.INVISIBLE);
                                }
                            }
                        }else{
                            holder.rlItemDialog.setVisibility(View.VISIBLE);
                        }


                        break;
                }
                break;
        }
    }

    /**
     * Shared holder for both layouts. ButterKnife.bind in the constructor fills the seven view
     * fields that the bind methods toggle.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds nothing of its own; it gives the two layouts distinct holder classes for the casts in
     * onBindViewHolder.
     */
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
     * These static helpers give code outside the class access to the private startBlink and
     * onWordClicked, to the busy flag and to the listener.
     */
    public static void startBlink(LearnShortDialogBrivoVioAdapter adapter, View target) {
        adapter.startBlink(target);
    }

    public static boolean isBusy(LearnShortDialogBrivoVioAdapter adapter) {
        return adapter.busy;
    }

    /**
     * Returns null if setListener was never called.
     */
    public static DialogListener getListener(LearnShortDialogBrivoVioAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the value it just stored, not the previous one.
     */
    public static boolean setBusy(LearnShortDialogBrivoVioAdapter adapter, boolean busy) {
        adapter.busy = busy;
        return busy;
    }

    public static void onWordClicked(LearnShortDialogBrivoVioAdapter adapter, String word) {
        adapter.onWordClicked(word);
    }

    /**
     * Each subscription runs the upstream work on a new thread of its own and delivers results on
     * the Android main thread, where views can be changed.
     */
    public <T> Observable.Transformer<T, T> asyncTransformer() {
        return observable -> observable.subscribeOn(Schedulers.newThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
