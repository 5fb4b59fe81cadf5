/*
 * Shows a picture-expression page: a locally saved image plus a requirement text, both parsed from
 * the JSON module in the arguments. The page has no audio. Once its view is ready and visible, it
 * posts the record status and an update with all flags true straight away.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearningPictureExpression;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.di.component.AppComponent;
import app.util.FrescoImageLoader;
import app.util.StaticResources;

public class LearnPictureExpressionFragment extends BaseCourseFragment {
    private static final String SM_PICTURE_EXPRESSION = "moduleJson";
    @BindView(R.id.iv_img)
    public SimpleDraweeView ivImg;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    public LearningPictureExpression learningPictureExpression;
    public boolean isViewReady;

    public String moduleJson;

    public static LearnPictureExpressionFragment buildDiffBeans(String moduleJson) {
        LearnPictureExpressionFragment learnPictureExpressionFragment = new LearnPictureExpressionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SM_PICTURE_EXPRESSION, moduleJson);
        learnPictureExpressionFragment.setArguments(bundle);
        return learnPictureExpressionFragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_picture_expression;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Reads the fragment's own arguments rather than the bundle parameter.
        moduleJson = getArguments().getString(SM_PICTURE_EXPRESSION);
    }

    @Override
    public void initView() {
        learningPictureExpression = GsonU.convert(moduleJson, LearningPictureExpression.class);
        ivImg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(learningPictureExpression.getImage()),
                400, 300));

        tvContent.setText(learningPictureExpression.getRequirement());
        isViewReady = true;
        onPageVisible();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onPageVisible() {
        if (isViewReady && visibleToUser) {
            postRecordStatus(true);
            postUpdateEvent(true, true, true);
        }
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onDestroyView() {
        // Cleared so that onPageVisible does nothing between view destruction and the next
        // initView.
        isViewReady = false;
        System.gc();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
