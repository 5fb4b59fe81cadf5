/*
 * Shows a grammar lesson whose items are laid out in one to four image-and-text slots that a
 * teacher drives remotely through control ids. getArgs keeps the JSON from the arguments, and
 * initView parses it into a title, an explanation and the item list; with a title it first shows a
 * strip of thumbnails, otherwise it builds the item template at once. rebuildTemplate inflates one
 * of four layouts by item count, and its slot binders fill the parallel arrays and call bindItem,
 * which loads each image and hands it to layoutItemImage for sizing. Teacher commands then leave
 * the strip for the template, play an item's audio, flip item text between English and Chinese, or
 * show and dismiss the explanation popup.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.audio.DoneCallback;
import app.content.model.Grammar;
import app.content.model.GrammarItem;
import app.di.component.AppComponent;
import app.log.CrashReporter;
import app.util.CourseHelper;
import app.util.FontLoader;
import app.util.ImageUtils;
import app.util.Logger;
import app.util.StaticResources;
import app.util.ViewAnimations;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程 学习-Grammer
 */
public class RemoteLearningGrammerFragment extends BaseCourseFragment {
    @BindView(R.id.ll_whole_situation)
    public LinearLayout llWholeSituation;
    @BindView(R.id.tv_learning_grammer_template_title)
    public TextView tvLearningGrammerTemplateTitle;
    @BindView(R.id.ll_learning_grammer_template)
    public LinearLayout llLearningGrammerTemplate;
    @BindView(R.id.fl_learning_grammer_template)
    public FrameLayout flLearningGrammerTemplate;
    public String grammerJson;
    public List<GrammarItem> wordList;
    public View templateView = null;
    /**
     * Parallel per-slot arrays indexed by item position; a slot is filled only when the current
     * template layout has it, so higher slots stay null for smaller lists.
     */
    public SimpleDraweeView[] itemImages = new SimpleDraweeView[4];
    public final TextView[] itemTexts = new TextView[4];
    public SimpleDraweeView[] reflectImages = new SimpleDraweeView[4];
    public LinearLayout[] itemLayouts = new LinearLayout[4];
    public ScrollView[] itemScrollViews = new ScrollView[4];
    /**
     * screenWidth3 holds the screen height and screenHeight2 the screen width, both read once when
     * the fragment is constructed.
     */
    public int screenWidth3 = StudentApplication.getScreenHeight();
    public int screenHeight2 = StudentApplication.getScreenWidth();
    public String explanation;
    public PopupWindow popupWindow;
    public LayoutInflater inflater;
    /**
     * Shared by every bindItem call, so after a template build it holds the image of the last slot
     * bound; onDestroyView recycles that one.
     */
    public Bitmap bitmap = null;

    public static RemoteLearningGrammerFragment buildDiffBeans(String grammerJson) {
        RemoteLearningGrammerFragment fragment = new RemoteLearningGrammerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("grammerjson", grammerJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }


    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public int setView() {
        return R.layout.frg_remote_learning_grammer;
    }

    /**
     * Looks up slot 0's views in templateView and binds them; templateView must already hold the
     * inflated layout.
     */
    public void resolveTextColor(int itemSize) {
        itemImages[0] = (SimpleDraweeView) templateView.findViewById(R.id.iv_grammer_template_item_one);
        itemTexts[0] = (TextView) templateView.findViewById(R.id.tv_grammer_template_item_one);
        reflectImages[0] = (SimpleDraweeView) templateView.findViewById(R.id.iv_grammer_template_relect_one);
        itemLayouts[0] = (LinearLayout) templateView.findViewById(R.id.ll_template_one);
        itemScrollViews[0] = (ScrollView) templateView.findViewById(R.id.sv_word_one);
        bindItem(itemSize, 0);
    }

    /**
     * Same lookup for slot 3, which only the four-item layout has.
     */
    public void reportReadCount(int itemSize) {

        itemImages[3] = (SimpleDraweeView) templateView.findViewById(R.id.iv_grammer_template_item_four);
        itemTexts[3] = (TextView) templateView.findViewById(R.id.tv_grammer_template_item_four);
        reflectImages[3] = (SimpleDraweeView) templateView.findViewById(R.id.iv_grammer_template_relect_four);
        itemLayouts[3] = (LinearLayout) templateView.findViewById(R.id.ll_template_four);
        itemScrollViews[3] = (ScrollView) templateView.findViewById(R.id.sv_word_four);
        bindItem(itemSize, 3);
    }

    /**
     * Same lookup for slot 1, used by the two-, three- and four-item layouts.
     */
    public void bindItemTwo(int itemSize) {
        itemImages[1] = (SimpleDraweeView) templateView.findViewById(R.id.iv_grammer_template_item_two);
        itemTexts[1] = (TextView) templateView.findViewById(R.id.tv_grammer_template_item_two);
        reflectImages[1] = (SimpleDraweeView) templateView.findViewById(R.id.iv_grammer_template_relect_two);
        itemLayouts[1] = (LinearLayout) templateView.findViewById(R.id.ll_template_two);
        itemScrollViews[1] = (ScrollView) templateView.findViewById(R.id.sv_word_two);
        bindItem(itemSize, 1);
    }

    /**
     * Same lookup for slot 2, used by the three- and four-item layouts.
     */
    public void bindItemThree(int itemSize) {
        itemImages[2] = (SimpleDraweeView) templateView.findViewById(R.id.iv_grammer_template_item_three);
        reflectImages[2] = (SimpleDraweeView) templateView.findViewById(R.id.iv_grammer_template_relect_three);
        itemTexts[2] = (TextView) templateView.findViewById(R.id.tv_grammer_template_item_three);
        itemLayouts[2] = (LinearLayout) templateView.findViewById(R.id.ll_template_three);
        itemScrollViews[2] = (ScrollView) templateView.findViewById(R.id.sv_word_three);
        bindItem(itemSize, 2);
    }

    /**
     * Flips the slot's text between English and Chinese by comparing what is shown with the item's
     * Chinese string. bindItem starts every slot in English, so the first call shows Chinese and
     * the next one English again. An unbound slot or empty text makes the call do nothing.
     */
    public void toggleTranslation(int index) {
        if (itemTexts[index] == null)
            return;
        if (StringUtils.isEmpty(itemTexts[index].getText())) {
            return;
        }
        String textStr = itemTexts[index].getText().toString();
        GrammarItem word = wordList.get(index);
        if (StringUtils.equals(textStr, word.getChinese())) {
            ViewAnimations.animateShow(itemTexts[index]);
            itemTexts[index].setText(CourseHelper.fromHtml(word.getEnglish()));
        } else {
            ViewAnimations.animateShow(itemTexts[index]);
            itemTexts[index].setText(CourseHelper.fromHtml(word.getChinese()));
        }
    }

    /**
     * While the thumbnail strip is visible, any image command, whatever its index, sets the title
     * size (text_size_20 for more than three items, otherwise text_size_25), builds the template
     * and hides the strip. Once the strip is gone, the same command animates that slot's image and
     * reflection and plays the item's voice with no callback; the slots are bound by then because
     * the template was built first.
     */
    private void toggleTemplate(int index) {
        if (llLearningGrammerTemplate.getVisibility() == View.VISIBLE) {
            if (wordList.size() > 3) {
                tvLearningGrammerTemplateTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20));
            } else {
                tvLearningGrammerTemplateTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_25));
            }
            rebuildTemplate(true);
            llLearningGrammerTemplate.setVisibility(View.GONE);
        } else {
            GrammarItem word = wordList.get(index);
            ViewAnimations.animateTap(itemImages[index]);
            ViewAnimations.animateTap(reflectImages[index]);
            playAudioWithCallback(word.getVoice(), (DoneCallback) null);
        }
    }

    /**
     * Only the popup this class created is tracked; one that is not showing is left alone.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sizes one slot's image from the available area and the item count, then draws the image, a
     * rounded and reflected copy below it, and narrows the text to match. px1 ends as the view
     * height and px2 as its width. Four items use a 2 by 2 grid, three a single column of three
     * rows with double padding, and any other count a single column of two rows.
     */
    public void layoutItemImage(Uri imageUri, Bitmap bitmap, int i, int wordListSize) {
        int margin = getResources().getDimensionPixelSize(R.dimen.d10);
        // Integer arithmetic: the width minus both margins is divided by 6 before multiplying by
        // 5, so a remainder is dropped; for a screen width of 1280 and a margin of 10 this gives
        // 1260 / 6 = 210, times 5 = 1050.
        float rightBoxW = (screenHeight2 - margin * 2) / 6 * 5;
        float rightBoxH = screenWidth3 - getResources().getDimensionPixelSize(R.dimen.d140);

        // px1 becomes the item height, px2 the item width
        float px1;
        float px2;
        int rowNumber;
        int columnNumber;
        int padding = getResources().getDimensionPixelSize(R.dimen.d20);
        if (wordListSize == 4) {
            rowNumber = 2;
            columnNumber = 2;
        } else {
            if (wordListSize == 3) {
                rowNumber = 3;
                padding *= 2;
            } else {
                rowNumber = 2;
            }
            columnNumber = 1;
        }
        float itemMargin = getResources().getDimensionPixelSize(R.dimen.d80);
        // Example with three items, rightBoxW 1050, itemMargin 80, rightBoxH 600 and padding 40
        // after doubling: px1 = 970 / 1 = 970 and px2 = 560 / 3, about 186.7; the square step
        // below then makes both about 186.7, cast to 186.
        px1 = (rightBoxW - itemMargin) / columnNumber;
        px2 = (rightBoxH - padding) / rowNumber;
        ViewGroup.LayoutParams glp = itemImages[i].getLayoutParams();
        // For one or two items the box follows the bitmap: more than 10 px taller than wide makes
        // the width three quarters of the height, more than 10 px wider makes the height three
        // quarters of the width, and otherwise both become the smaller side. Three or four items
        // get a square at the smaller side.
        if (wordListSize == 2 || wordListSize == 1) {

            if (bitmap.getHeight() - bitmap.getWidth() > 10) {
                px2 = px1 / 4 * 3;
            } else if (bitmap.getWidth() - bitmap.getHeight() > 10) {
                px1 = px2 / 4 * 3;
            } else {
                if (!(px2 > px1)) {
                    px1 = px2;
                }
                px2 = px1;
            }
        } else if (wordListSize == 4 || wordListSize == 3) {
            if (!(px2 > px1)) {
                px1 = px2;
            }
            px2 = px1;
        }
        glp.height = (int) px1;
        glp.width = (int) px2;
        itemImages[i].setLayoutParams(glp);
        // A missing image URI leaves the view blank on a white background; the reflection below
        // then gets a translucent fill instead of a reflected copy.
        if (imageUri == null) {
            itemImages[i].setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            itemImages[i].setImageURI(imageUri);
        }
        // bitmap is dereferenced in the one- and two-item branches and scaled here, so it must not
        // be null; bindItem ensures this through loadDefaultBitmap.
        Bitmap newImageBitmap = ImageUtils.scaleBitmapToSize(bitmap, (int) px2, (int) px1);
        Bitmap newBitmap = ImageUtils.toRoundedCorners(newImageBitmap, (float) getResources().getDimensionPixelSize(R.dimen.d10));
        // The reflection view is half the item margin tall and as wide as the image, matching the
        // reflection height passed to addReflection.
        setViewSize(reflectImages[i], ((int) itemMargin) / 2, (int) px2);
        if (imageUri == null) {
            reflectImages[i].setBackgroundColor(getResources().getColor(R.color.transparent85));
        } else {
            reflectImages[i].setImageBitmap(ImageUtils.addReflection(newBitmap, ((int) itemMargin) / 2));
        }
        ViewGroup.LayoutParams lp = itemTexts[i].getLayoutParams();
        // The text is kept d20 narrower than the image.
        lp.width = (int) (px2 - getResources().getDimension(R.dimen.d20));
        itemTexts[i].setLayoutParams(lp);
    }

    /**
     * Runs the inherited handling first, then maps control ids to actions; a null message or empty
     * id stops after the inherited step. The four image ids and four text ids carry the slot index
     * in their last character.
     */
    @Override
    public void executeCommandFromTeacher(RemoteActionMsg info) {
        super.executeCommandFromTeacher(info);
        Logger.logInfo("info = "+info);
        if (info == null || StringUtils.isEmpty(info.getControlId())) {
            return;
        }
        switch (info.getControlId()) {
            case "IntroduceButton":
                showExplanationPopup(explanation);
                break;
            case "WordExplanationImage0":
                toggleTemplate(0);
                break;
            case "WordExplanationImage1":
                toggleTemplate(1);
                break;
            case "WordExplanationImage2":
                toggleTemplate(2);
                break;
            case "WordExplanationImage3":
                toggleTemplate(3);
                break;
            case "WordExplanationText0":
                toggleTranslation(0);
                break;
            case "WordExplanationText1":
                toggleTranslation(1);
                break;
            case "WordExplanationText2":
                toggleTranslation(2);
                break;
            case "WordExplanationText3":
                toggleTranslation(3);
                break;
            case "DismissPopView":
                dismissPopup();
            default:
        }
    }

    /**
     * Sets slot i to the item's English text in Arial, loads the item's image from its saved file
     * path, falls back to a bundled drawable when loading yields null, and passes both URI and
     * bitmap to layoutItemImage.
     */
    public void bindItem(int wordListSize, int i) {
        itemTexts[i].setTypeface(FontLoader.getArialFont());
        itemTexts[i].setText(CourseHelper.fromHtml(wordList.get(i).getEnglish()));
        String fileName = wordList.get(i).getImage();
        Uri imageUri = StaticResources.getSavePathUri(fileName);
        String imgUrl = StaticResources.getSaveFilePath(fileName);
        bitmap = ImageUtils.loadSampledFile(imgUrl);
        loadDefaultBitmap();
        layoutItemImage(imageUri, bitmap, i, wordListSize);
    }

    private void loadDefaultBitmap() {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_login_alvodex);
        }
    }

    @Override
    public void getArgs(Bundle argument) {
        if (argument == null) {
            return;
        }
        grammerJson = argument.getString("grammerjson");
    }

    @Override
    public void initView() {
        wordList = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
        // The title decides the start state: without one, the strip and title are hidden and the
        // template is built at once; with one, a thumbnail strip is shown and the template waits
        // for the first image command.
        Grammar grammar = GsonU.convert(grammerJson, Grammar.class);
        String title = grammar.getTitle();
        explanation = grammar.getExplanation();
        wordList = grammar.getList();
        int wordListSize = wordList.size();
        int length = wordListSize;
        SimpleDraweeView[] imageArray = new SimpleDraweeView[length];
        if (StringUtils.isEmpty(title)) {
            tvLearningGrammerTemplateTitle.setVisibility(View.GONE);
            llLearningGrammerTemplate.setVisibility(View.GONE);
            rebuildTemplate(false);
        } else {
            tvLearningGrammerTemplateTitle.setTypeface(FontLoader.getArialFont());
            tvLearningGrammerTemplateTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_32));
            tvLearningGrammerTemplateTitle.setText(title);
            // One thumbnail per item, each d41 by d32 with d13 side margins; an empty image name
            // or a null URI gives a white placeholder instead of an image.
            for (int i = 0; i < length; i++) {
                String url = wordList.get(i).getImage();
                imageArray[i] = new SimpleDraweeView(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.d41), getResources().getDimensionPixelSize(R.dimen.d32));
                int margin = getResources().getDimensionPixelSize(R.dimen.d13);
                lp.setMargins(margin, 0, margin, 0);
                imageArray[i].setLayoutParams(lp);
                imageArray[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (StringUtils.isNotEmpty(url)) {
                    Uri imageUri = StaticResources.getSavePathUri(url);
                    if (imageUri == null) {
                        imageArray[i].setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        imageArray[i].setImageURI(imageUri);
                    }
                } else {
                    imageArray[i].setBackgroundColor(getResources().getColor(R.color.white));
                }
                llLearningGrammerTemplate.addView(imageArray[i]);
            }
            tvLearningGrammerTemplateTitle.setVisibility(View.VISIBLE);
            llLearningGrammerTemplate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The popup is dismissed before the base teardown; the bitmap is recycled afterwards, and a
     * recycle failure is reported rather than thrown.
     */
    @Override
    public void onDestroyView() {
        dismissPopup();
        super.onDestroyView();
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * Each call replaces the previous templateView in the frame, so repeated builds do not stack
     * layouts. The layout is chosen by item count, and each slot binder must run after
     * templateView is assigned because it searches that view. Any count other than 1, 2 or 3 gets
     * the four-item layout and binds slots 0 to 3.
     */
    public void rebuildTemplate(boolean templateVisible) {
        flLearningGrammerTemplate.setVisibility(View.VISIBLE);
        if (templateView != null) {
            flLearningGrammerTemplate.removeView(templateView);
        }
        int wordListSize = wordList.size();
        if (wordListSize == 1) {
            templateView = inflater.inflate(R.layout.grammer_template_layout_one, null);
            resolveTextColor(wordListSize);
        } else if (wordListSize == 2) {
            templateView = inflater.inflate(R.layout.grammer_template_layout_two, null);
            resolveTextColor(wordListSize);
            bindItemTwo(wordListSize);
        } else if (wordListSize == 3) {
            templateView = inflater.inflate(R.layout.grammer_template_layout_three, null);
            resolveTextColor(wordListSize);
            bindItemTwo(wordListSize);
            bindItemThree(wordListSize);
        } else {
            templateView = inflater.inflate(R.layout.grammer_template_layout_four, null);
            resolveTextColor(wordListSize);
            bindItemTwo(wordListSize);
            bindItemThree(wordListSize);
            reportReadCount(wordListSize);
        }
        flLearningGrammerTemplate.addView(templateView);
    }

    /**
     * Builds a fresh popup with the explanation text each time, dismissing any earlier one first
     * so popupWindow only tracks the visible popup. Its size is screenWidth3 + 20 wide and
     * screenHeight2 tall, which by the field values is the screen height plus 20 by the screen
     * width.
     */
    public void showExplanationPopup(String explanation) {
        final View popView = ((LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popwindow_expandation, null);
        LinearLayout llExpandation = (LinearLayout) popView.findViewById(R.id.ll_popwindow_expadandation);
        TextView tvExpandation = (TextView) popView.findViewById(R.id.tv_popwindow_expandation);
        TextView tvExpandationName = (TextView) popView.findViewById(R.id.tv_expandation_name);
        tvExpandationName.setText(getResources().getString(R.string.btn_expandation));
        tvExpandation.setText(explanation);
        dismissPopup();
        popupWindow = new PopupWindow(popView, screenWidth3 + 20, screenHeight2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        ViewAnimations.animateShow(llExpandation);
    }

    /**
     * The parameter order is height before width.
     */
    public void setViewSize(ImageView imageView, int height, int width) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        imageView.setLayoutParams(lp);
    }
}
