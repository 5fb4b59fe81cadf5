/*
 * Pops up a context menu whose layout depends on the type extra, and reports the chosen action to
 * the caller as a result code with the item position. setView reads the extras itself and sets the
 * content view directly. Each public handler taking a View sets a result and finishes. A touch not
 * consumed by the menu's views closes it without a result.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.alvodex.stu.R;
import app.di.component.AppComponent;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.easemob.chat.EMMessage;

/**
 * 弹出的Menu菜单
 */

public class ContextMenu extends BaseActivity {

    private int position;
    private int type;

    @Override
    public void getArgs(Bundle args) {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type", -1);
        position = bundle.getInt("position", -1);
    }

    @Override
    public int setView() {
        // type must be known before a layout is picked, so the extras are read here; getArgs
        // ignores its argument.
        getArgs(null);
        // Message types are matched by enum ordinal and follow the library's declaration order;
        // 111 to 113 are this app's own menus, and any other value, including the default -1, sets
        // no layout.
        if (type == EMMessage.Type.TXT.ordinal())
            setContentView(R.layout.context_menu_for_text);
        else if (type == EMMessage.Type.LOCATION.ordinal())
            setContentView(R.layout.context_menu_for_location);
        else if (type == EMMessage.Type.IMAGE.ordinal())
            setContentView(R.layout.context_menu_for_image);
        else if (type == EMMessage.Type.VOICE.ordinal())
            setContentView(R.layout.context_menu_for_voice);
        else if (type == EMMessage.Type.VIDEO.ordinal())
            setContentView(R.layout.context_menu_for_video);
        else if (type == 111)//联系老师
            setContentView(R.layout.context_menu_for_contact_teacher);
        else if (type == 112)//联系人：删除和修改昵称
            setContentView(R.layout.context_menu_for_contact);
        else if (type == 113)//FAQ：删除会话和 清空为未读
            setContentView(R.layout.context_menu_for_faq);
        return 0;
    }


    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void injectComponent(AppComponent activityComponent) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    public void copy(View v) {
        // Message menu codes are copy 1, delete 2, forward 3, open 4, download 5 and toCloud 6;
        // codes 1 and 2 recur in the contact menu, so the caller must know which menu it opened.
        // Position is -1 if none was passed.
        setResult(1, new Intent().putExtra("position", position));
        finish();
    }

    public void delete(View v) {
        setResult(2, new Intent().putExtra("position", position));
        finish();
    }

    public void forward(View v) {
        setResult(3, new Intent().putExtra("position", position));
        finish();
    }

    public void open(View v) {
        setResult(4, new Intent().putExtra("position", position));
        finish();
    }

    public void download(View v) {
        setResult(5, new Intent().putExtra("position", position));
        finish();
    }

    public void toCloud(View v) {
        setResult(6, new Intent().putExtra("position", position));
        finish();
    }

    /**
     * Contact menu result codes: deleteFriend 2, changeAlias 1.
     */
    public void deleteFriend(View v) {
        setResult(2, new Intent().putExtra("position", position));
        finish();
    }

    public void changeAlias(View v) {
        setResult(1, new Intent().putExtra("position", position));
        finish();
    }
    /**
     * Ends without setResult, so the caller gets the default cancelled result and no position.
     */
    public void deleteConversation(View v) {
        finish();
    }
    public void resetUnread(View v) {
        finish();
    }
}
