/*
 * Turns a tapped tag into an Otto bus event carrying the unit name, the task name, the text after
 * ". " and the tag id. It then tells the view which tag is selected by its view id.
 */
package app.presenter2;

import android.widget.TextView;

import cn.selvonia.commons.OttoManager;

import app.core.speech.BasePresenter;
import app.event.StringQuad;
import app.presenter.TextInputView;
import app.ui.contract.PositionView;

public class TagClickPresenter extends BasePresenter implements TextInputView {

    public PositionView view;

    public TagClickPresenter(PositionView view) {
        this.view = view;
    }


    @Override
    public void onTagClick(TextView tv, String unitName, String taskName) {
        String exString = tv.getText().toString();
        String tempId = tv.getTag().toString();
        // Expects text like "3. Reading", which gives "Reading"; text without ". " has no element
        // 1 and throws.
        String weekType = exString.split("\\. ")[1];
        postTagEvent(unitName, taskName, weekType, tempId);

        view.setPosition(tv.getId());
    }

    private void postTagEvent(String bigBoss, String subId, String itemName, String qtagId) {
        StringQuad quad = new StringQuad();
        quad.setFirst(bigBoss);
        quad.setSecond(subId);
        quad.setThird(itemName);
        quad.setFourth(qtagId);
        OttoManager.getInstance().post(quad);
    }

}
