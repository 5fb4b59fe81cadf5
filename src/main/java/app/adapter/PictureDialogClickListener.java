/*
 * On click it posts a task record carrying this actor's audio on the shared event bus, leaving
 * playback to whichever subscribers handle TaskRecord.
 */
package app.adapter;

import android.view.View;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.adapter.PictureDialogAdapter;

import app.content.model.PictureDialogActor;
import app.event.TaskRecord;

public class PictureDialogClickListener implements View.OnClickListener {
    public final PictureDialogAdapter adapter;
    public final PictureDialogActor item;

    public PictureDialogClickListener(PictureDialogAdapter adapter, PictureDialogActor item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TaskRecord taskRecord = new TaskRecord();
        taskRecord.setAudio(item.getAudio());
        // The index is fixed at 0 for every record posted from here.
        taskRecord.setIndex(0);
        OttoManager.getInstance().post(taskRecord);
    }
}
