/*
 * On click, posts a TaskRecord carrying the actor's audio and index 0 through the shared
 * OttoManager bus, leaving subscribers to that event to act on it.
 */
package app.adapter;

import android.view.View;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.adapter.PictureDialogAdapter;

import app.content.model.PictureDialogActor;

import app.event.TaskRecord;

public class PictureAudioClickListener implements View.OnClickListener {

    public final PictureDialogAdapter pictureAdapter;
    public final PictureDialogActor audioBean;

    public PictureAudioClickListener(PictureDialogAdapter pictureAdapter, PictureDialogActor audioBean) {
        this.pictureAdapter = pictureAdapter;
        this.audioBean = audioBean;
    }

    @Override
    public void onClick(View v) {
        TaskRecord autoScrollRecord = new TaskRecord();
        autoScrollRecord.setAudio(audioBean.getAudio());
        // The index is 0 whichever actor row was clicked; only the audio differs between clicks.
        autoScrollRecord.setIndex(0);
        OttoManager.getInstance().post(autoScrollRecord);
    }
}
