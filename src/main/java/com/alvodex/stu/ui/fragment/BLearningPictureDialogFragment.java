/*
 * Plays a scripted picture dialog. The course JSON from the arguments yields a list of
 * interactions and a list of actor lines; playInteractions walks the interactions one at a time,
 * and playTrees walks the trees inside a short-dialog interaction. A step plays audio and
 * continues from its completion callback, shows a speech line in the left or right bubble area,
 * hosts a spell or read training fragment in the container and continues when that fragment
 * reports completion, or is skipped. interactionIndex, treeIndex and actorIndex form the shared
 * cursor, and running past the last interaction posts a refresh event. Playback starts once,
 * through tryStartPlay, after initView has parsed the data and the page is visible.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.model.Interaction;
import com.alvodex.stu.model.InteractionTree;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReadAndReciteFragment;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.alvodex.stu.views.widgets.XCFlowLayout;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.listener.DialogActorListType;
import app.ui.listener.BLearningPictureCallback;
import app.ui.listener.BLearningPictureReloadCallback;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.TextFormatter;
import app.util.FrescoImageLoader;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.di.component.AppComponent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class BLearningPictureDialogFragment extends BaseCourseFragment {
    /**
     * ready is set once initView has parsed the data, and started keeps tryStartPlay from
     * restarting playback.
     */
    public boolean ready;
    public boolean started;

    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.iv_avatar_left)
    public SimpleDraweeView ivAvatarLeft;
    @BindView(R.id.iv_avatar_right)
    public SimpleDraweeView ivAvatarRight;
    @BindView(R.id.flowlayout_left)
    public XCFlowLayout flowlayoutLeft;
    @BindView(R.id.flowlayout_right)
    public XCFlowLayout flowlayoutRight;
    @BindView(R.id.rl_root_left)
    public RelativeLayout rlRootLeft;
    @BindView(R.id.rl_root_right)
    public RelativeLayout rlRootRight;
    @BindView(R.id.dragBlackboard)
    public DragFloatingBlackBoard blackBoard;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    /**
     * Course data parsed from testJson; its interaction list drives playInteractions.
     */
    public CourseBean courseBean;
    /**
     * Actor lines from the "list" key of testJson. actorIndex selects the one a tree refers to:
     * index 0 is shown on the right and any other index on the left.
     */
    public List<DialogActorBean> actors;
    public List<InteractionTree> trees;
    /**
     * Cursor into courseBean's interactions; playback ends when it reaches their count.
     */
    public int interactionIndex;
    /**
     * Taken from the current interaction's tree_index and used as an index into actors.
     */
    public int actorIndex;
    /**
     * Cursor into trees for the current interaction, reset to 0 when a new short dialog starts.
     */
    public int treeIndex;
    /**
     * "name:url" entries from the course's actors string, split on commas and consulted by
     * getAvatarUrl.
     */
    public String[] actorPairs;
    public String testJson;

    /**
     * Bottom padding for every bubble and line view, and one shared margin set used for each view
     * added to the flow layouts.
     */
    public int bubbleBottomPadding;
    public ViewGroup.MarginLayoutParams bubbleLayoutParams;
    /**
     * Text already shown on each side, each line followed by a space; null until that side first
     * shows a line, and reset to null when playback starts.
     */
    public StringBuilder leftText;
    public StringBuilder rightText;

    public static final int SIDE_LEFT = 1;
    public static final int SIDE_RIGHT = 2;

    public void onCoursePrepared() {
    }

    /**
     * showBubble calls this only when it was given no new line and the side already had text to
     * show.
     */
    interface BubbleShownCallback {
        void onBubbleShown();
    }

    /**
     * Post-increment, so it returns the index before advancing: with treeIndex 2 the result is 2
     * and the field becomes 3.
     */
    public static int advanceTreeIndex(BLearningPictureDialogFragment fragment) {
        return fragment.treeIndex++;
    }

    /**
     * Resumes the tree walk at the current treeIndex; with advanceTreeIndex this lets code outside
     * the class move on to the next tree.
     */
    public static void continueTrees(BLearningPictureDialogFragment fragment) {
        fragment.playTrees();
    }

    /**
     * Emits a single value one second after subscription, using RxJava's timer.
     */
    private Observable<Long> oneSecondDelay() {
        return Observable.timer(1, TimeUnit.SECONDS);
    }

    private void initLayoutParams() {
        bubbleBottomPadding = getResources().getDimensionPixelSize(R.dimen.d9);
        // The 5 px margins space out bubbles in the flow layouts.
        bubbleLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleLayoutParams.leftMargin = 5;
        bubbleLayoutParams.rightMargin = 5;
        bubbleLayoutParams.topMargin = 5;
        bubbleLayoutParams.bottomMargin = 5;
    }

    /**
     * Plays the interaction at interactionIndex. Each branch waits for audio, hands off to
     * playTrees, or moves on at once, and then calls back into this walk, so interactions play in
     * the order courseBean lists them. A missing course, an empty list or an index past the end
     * posts the refresh event instead.
     */
    private void playInteractions() {
        if (null == courseBean) {
            postRefreshEvent();
            return;
        }
        if (!ListU.notEmpty(courseBean.getInteraction())) {
            postRefreshEvent();
            return;
        }
        if (interactionIndex >= courseBean.getInteraction().size()) {
            postRefreshEvent();
            return;
        }

        Logger.logInfo("startPlay~~~~~" + interactionIndex + "------" + courseBean.getInteraction().size() + "---" + String.valueOf(courseBean.getInteraction().get(interactionIndex)));
        final Interaction interaction = (Interaction) courseBean.getInteraction().get(interactionIndex);
        Logger.logInfo("-------" + interaction.toString());
        // An interaction with audio is narration: its text, if any, stays on the blackboard until
        // the audio finishes, and its action is not examined.
        if (StringUtils.isNotEmpty(interaction.getAudio())) {

            if (StringUtils.isNotEmpty(interaction.getText())) {
                blackBoard.setVisibility(View.VISIBLE);
                blackBoard.setText(interaction.getText());
            } else {
                blackBoard.setVisibility(View.GONE);
            }
            playAudioWithCallback(interaction.getAudio(), () -> {
                blackBoard.setVisibility(View.GONE);
                interactionIndex++;
                playInteractions();
            });
        } else {
            if (StringUtils.equals(interaction.getAction(), "script_image_short_dialog")) {
                // The interaction's tree_index picks the actor whose line all of its trees refer
                // to.
                actorIndex = interaction.getTree_index();
                trees = interaction.getTrees();
                if (ListU.notEmpty(trees)) {
                    treeIndex = 0;
                    playTrees();
                } else {
                    interactionIndex++;
                    playInteractions();
                }
            } else {
                interactionIndex++;
                playInteractions();
            }
        }
    }

    /**
     * Once treeIndex passes the last tree, the next interaction starts. An action not handled
     * below is skipped.
     */
    private void playTrees() {
        if (treeIndex >= trees.size()) {
            interactionIndex++;
            playInteractions();
            return;
        }
        Logger.logInfo("startTrees~~~~~" + treeIndex + "------" + trees.size() + "---" + String.valueOf(trees.get(treeIndex)));
        InteractionTree tree = trees.get(treeIndex);
        // With audio, the next tree starts from the audio completion callback; without audio, it
        // starts from the empty-audio check below.
        if (StringUtils.equals(tree.getAction(), "script_voice_explain")) {
            if (StringUtils.isNotEmpty(tree.getAudio())) {
                if (StringUtils.isNotEmpty(tree.getText())) {
                    blackBoard.setVisibility(View.VISIBLE);
                    Logger.logInfo("----" + tree.getText());
                    blackBoard.setText(tree.getText());
                } else {
                    blackBoard.setVisibility(View.GONE);
                }
                playAudioWithCallback(tree.getAudio(), () -> {
                    blackBoard.setVisibility(View.GONE);
                    treeIndex++;
                    playTrees();
                });
            }

            // Runs after the audio call returns. When there is no audio, the following trees are
            // played below, after the bubble is drawn.
            if (tree.isShort_dialog_show()) {
                // The actor's JSON is cut into sentence segments, and tree_section_index picks the
                // one added to that actor's bubble area; it must be within the segment count.
                int tree_section_index = tree.getTree_section_index();
                DialogActorBean bean = actors.get(actorIndex);
                String json = GsonU.string(bean);
                List<String> list = CourseHelper.getScriptSegments(json);
                if (ListU.notEmpty(list)) {
                    String audio = bean.getAudio();
                    if (actorIndex == 0) {
                        showRightTree(list, audio, tree_section_index);
                        loadAvatar(ivAvatarRight, this.getAvatarUrl(bean.getActor(), StaticResources.getRightDefaultAvatar()));
                    } else {
                        rlRootLeft.setVisibility(View.VISIBLE);
                        showLeftTree(list, audio, tree_section_index);
                        loadAvatar(ivAvatarLeft, this.getAvatarUrl(bean.getActor(), StaticResources.getLeftDefaultAvatar()));
                    }
                }
            }
            if (StringUtils.isEmpty(tree.getAudio())) {
                treeIndex++;
                playTrees();
            }
        } else if (StringUtils.equals(tree.getAction(), "script_image_short_audio_play")) {
            // Shows that side's accumulated text as a bubble and only then plays the actor's
            // audio. If that side has no text yet, the callback is not invoked and no audio plays;
            // moving on is left to the callback objects.
            DialogActorBean bean = actors.get(actorIndex);
            if (actorIndex == 0) {
                ViewAnimations.fadeScaleIn(flowlayoutRight);
                showBubble(true, null, () -> playAudioWithCallback(bean.getAudio(), new BLearningPictureCallback(BLearningPictureDialogFragment.this)));
            } else {
                ViewAnimations.fadeScaleIn(flowlayoutLeft);
                showBubble(false, null, () -> playAudioWithCallback(bean.getAudio(), new BLearningPictureReloadCallback(BLearningPictureDialogFragment.this)));
            }
        } else if (StringUtils.equals(tree.getAction(), "script_image_short_dialog_training_spell")) {
            // Hosts a spell exercise built from the current actor's JSON, which is segmented
            // because splitWords is false; the next tree plays when the learner completes the
            // sentence.
            container.setVisibility(View.VISIBLE);
            BLearningPicDialogActivitySpellFragment learnWordsExpressionsSpellSentenceFragment = BLearningPicDialogActivitySpellFragment.newInstance(GsonU.string(actors.get(actorIndex)), false);
            learnWordsExpressionsSpellSentenceFragment.setCompleteListener(() -> {
                treeIndex++;
                playTrees();
            });
            // commitAllowingStateLoss lets the replacement go through even after the host's state
            // has been saved, though the transaction can then be lost on restore.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, learnWordsExpressionsSpellSentenceFragment)
                    .commitAllowingStateLoss();
        } else if (StringUtils.equals(tree.getAction(), "script_image_short_dialog_training_read")) {
            this.container.setVisibility(View.VISIBLE);
            DialogActorBean bean = actors.get(actorIndex);
            LearningWord learningWord = new LearningWord();
            // The read exercise gets the actor's script, normalized and converted by
            // TextFormatter, as the English of a single LearningWord, along with the inherited
            // cachedTitle.
            String tran = TextFormatter.normalizeScript(bean.getScript());
            String s = TextFormatter.toEnglish(tran);
            learningWord.setEnglish(s);
            LearnWordsExpressionsReadAndReciteFragment fragment =
                    LearnWordsExpressionsReadAndReciteFragment.newInstance(cachedTitle, GsonU.string(learningWord), false, false);
            fragment.setCallback(() -> {
                treeIndex++;
                Logger.logInfo("script_image_short_dialog_training_read===" + treeIndex);
                playTrees();
            });
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
        } else if (StringUtils.equals(tree.getAction(), "script_image_short_dialog_training_end")) {
            // Closes the training container and moves straight on to the next tree.
            container.setVisibility(View.GONE);
            treeIndex++;
            Logger.logInfo("script_image_short_dialog_training_end===" + treeIndex);
            playTrees();
        } else {
            treeIndex++;
            playTrees();
        }
    }

    /**
     * Scans every actor pair. An entry whose first colon-separated token normalizes to actor
     * supplies its second token as the image URL, and later matches override earlier ones.
     * Example: pairs "Tom:t.png" and "Amy:a.png" with actor "Amy" give "a.png" if normalization
     * leaves the name unchanged. With no match, null goes to resolveAvatarUrl along with the
     * side's default.
     */
    private String getAvatarUrl(String actor, String defaultUrl) {
        String imgUrl = null;
        if (null != actorPairs) {
            for (String actorPair : actorPairs) {
                String[] groups = StringUtils.split(actorPair, ":");
                String key = groups[0];
                String act2 = TextFormatter.normalizeActorName(key);
                if (groups.length > 1 && StringUtils.equals(act2, actor)) {
                    imgUrl = groups[1];
                }
            }
        }

        return StaticResources.resolveAvatarUrl(imgUrl, actor, defaultUrl);
    }

    /**
     * Starts only when the data is ready, the page is visible, the views are bound and playback
     * has not started. It resets the interaction cursor and both text buffers first, and later
     * calls do nothing until initView clears started.
     */
    public void tryStartPlay() {
        if (ready && visibleToUser) {
            if (null != rlRootRight && !started) {
                interactionIndex = 0;
                leftText = null;
                rightText = null;
                started = true;
                playInteractions();
            }
        }
    }

    /**
     * Wraps the course JSON under the "courseJson" key that getArgs reads.
     */
    public static BLearningPictureDialogFragment buildDiffBeans(String args) {
        BLearningPictureDialogFragment fragment = new BLearningPictureDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseJson", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learning_picture_dialog_new;
    }

    @Override
    public void onTapAction() {

    }

    @Override
    public void getArgs(Bundle args) {
        // Unpacks the course JSON: its test JSON string becomes courseBean and is kept in testJson
        // for initView, and the normalized actors string is split into actorPairs.
        if (null == args) return;
        String courseJsonStr = args.getString("courseJson");
        if (StringUtils.isNotEmpty(courseJsonStr)) {
            CourseJson courseJson = GsonU.convert(courseJsonStr, CourseJson.class);
            testJson = courseJson.getTestJsonStr();
            actorPairs = StringUtils.split(TextFormatter.normalizeActors(courseJson.getActors()), ",");
            courseBean = GsonU.convert(testJson, CourseBean.class);
        }
    }

    @Override
    public void initView() {
        // Layout params and actors are set up before tryStartPlay, and ready is set last, so
        // playback cannot begin on half-parsed data.
        started = false;
        wordPopups = courseBean.getPopup();
        initLayoutParams();

        // The background image comes from the "background" key of testJson and is shown blurred
        // through BlurPostprocessor.
        String coverUrl = BaseJson.getString(testJson, "background");
        BlurPostprocessor processor = new BlurPostprocessor(4);
        DraweeController controller = FrescoImageLoader.buildBlurredStringController(StaticResources.getImageUrl(coverUrl), processor);
        ivBg.setController(controller);

        List<DialogActorBean> actorBeans = GsonU.getListByKey(testJson, "list", new DialogActorListType(this).getType());
        actors = actorBeans;
        ready = true;
        tryStartPlay();
    }

    private void loadAvatar(SimpleDraweeView draweeView, String url) {
        // Requests the avatar image sized 28 by 28.
        final DraweeController controller = FrescoImageLoader.buildSizedController(url, 28, 28);
        draweeView.setController(controller);
    }

    /**
     * Picks the sentence at the given index and shows it on the right; the audio and the full list
     * are passed along, but showRightText does not use them.
     */
    private void showRightTree(List<String> list, String audio, int rightSentence) {
        String rightText = list.get(rightSentence);
        showRightText(rightText, list, audio);
    }

    private void showLeftTree(List<String> list, String audio, int leftSentence) {
        String leftText = list.get(leftSentence);
        showLeftText(leftText, list, audio);
    }

    private void showRightText(String text, List<String> sentences, String speakUrl) {
        showBubble(true, text, null);
    }

    private void showLeftText(String text, List<String> sentences, String speakUrl) {
        showBubble(false, text, null);
    }


    /**
     * Rebuilds one side's flow layout: earlier lines from that side's buffer become one small
     * bubble, then the new text, if any, is added as a larger line and appended to the buffer.
     * Example on the right: showing "Hi" first gives no bubble, a line "Hi" and buffer "Hi ";
     * showing "Bye" next gives bubble "Hi ", line "Bye" and buffer "Hi Bye ".
     */
    private void showBubble(boolean isRight, String text, BubbleShownCallback callback) {
        if (activity == null) return;
        if (isRight) {
            if (null != flowlayoutRight) {
                flowlayoutRight.removeAllViews();
            }
            if (null != rightText) {
                View bubble = createBubbleView(rightText);
                // Null only when there is no activity; then nothing more is added and the buffer
                // is left unchanged.
                if (null == bubble) {
                    return;
                }
                flowlayoutRight.addView(bubble, bubbleLayoutParams);
                if (text == null && callback != null) {
                    callback.onBubbleShown();
                }
            }

            if (null != text) {
                flowlayoutRight.addView(createLineView(text), bubbleLayoutParams);
            }
            if (null == rightText) {
                rightText = new StringBuilder();
            }
            if (null != text) {
                rightText.append(text).append(" ");
            }
        } else {
            if (null != flowlayoutLeft) {
                flowlayoutLeft.removeAllViews();
            }
            if (null != leftText) {
                View bubble = createBubbleView(leftText);
                if (null == bubble) {
                    return;
                }
                flowlayoutLeft.addView(bubble, bubbleLayoutParams);
                if (text == null && callback != null) {
                    callback.onBubbleShown();
                }
            }
            if (null != text) {
                flowlayoutLeft.addView(createLineView(text), bubbleLayoutParams);
            }
            if (null == leftText) {
                leftText = new StringBuilder();
            }
            if (null != text) {
                leftText.append(text).append(" ");
            }
        }
    }

    /**
     * Smaller white text for the accumulated lines; returns null when there is no activity.
     */
    private TextView createBubbleView(StringBuilder text) {
        if (activity == null) return null;
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_25);
        TextView bubble;
        bubble = new TextView(activity);
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        bubble.setPadding(0, 0, 0, bubbleBottomPadding);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return bubble;
    }


    /**
     * Larger white text for the newest line, with the same bottom padding as the bubble.
     */
    private TextView createLineView(String text) {
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_32);
        TextView bubble = new TextView(activity);
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        bubble.setPadding(0, 0, 0, bubbleBottomPadding);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return bubble;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onFlingAction(MotionEvent e1, final MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Example: a fling from y 100 to y 400 with vertical speed 2500 and 40 px of sideways
            // movement is swallowed, while the same fling at speed 1500 goes to the base class.
            // Any exception during handling is dropped.
            float distance = e2.getY() - e1.getY();
            float xDistance = Math.abs(e1.getX() - e2.getX());
            if (distance > 150.0F && Math.abs(velocityY) > 2000 && xDistance < 150.0F) {
                // a fast downward swipe is swallowed on this page
            } else {
                super.onFlingAction(e1, e2, velocityX, velocityY);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }
}
