package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.EnjoyVideoActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class EnjoyVideoPreparedListener implements IMediaPlayer.OnPreparedListener {
  public final EnjoyVideoActivity activity;

  public EnjoyVideoPreparedListener(EnjoyVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void onPrepared(IMediaPlayer iMediaPlayer) {
    activity.isPrepared = true;
    activity.svTodayCover.setVisibility(View.GONE);
  }
}
