/*
 * Context wrapper that registers two notification channels when built on Android O and later, one
 * at default importance and one at high importance. It makes Notification.Builder instances that
 * open EmptyActivity on tap. The popup variant also plays a bundled sound at once and adds a
 * full-screen intent. Callers build, adjust the builder, then hand it to postNotification with an
 * id. The NotificationManager is fetched lazily and cached.
 */
package app.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.EmptyActivity;

public class LessonNotificationHelper extends ContextWrapper {

    /**
     * Channel ids that choose which registered channel, and so which importance, a builder posts
     * to on O and later.
     */
    public static final String DEFAULT_CHANNEL_ID = "default";
    public static final String POPUP_CHANNEL_ID = "second";
    public NotificationManager notificationManager;

    public LessonNotificationHelper(Context base) {
        super(base);

        // Channels exist only from API 26. Creating one again with the same id on each
        // construction does not reset settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel defaultChannel = new NotificationChannel(DEFAULT_CHANNEL_ID,
                    "普通通知", NotificationManager.IMPORTANCE_DEFAULT);
            defaultChannel.setLightColor(Color.GREEN);
            // The ordinary channel hides content on the lock screen, while the popup channel below
            // shows it in full.
            defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager().createNotificationChannel(defaultChannel);

            NotificationChannel popupChannel = new NotificationChannel(POPUP_CHANNEL_ID,
                    "弹框通知", NotificationManager.IMPORTANCE_HIGH);
            popupChannel.setLightColor(Color.BLUE);
            popupChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getNotificationManager().createNotificationChannel(popupChannel);
        }
    }

    /**
     * 构建普通通知。
     */
    public Notification.Builder buildNotification(Activity activity, String title, String content) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the channel decides importance and sound. Below O no channel is used.
            builder = new Notification.Builder(getApplicationContext(), DEFAULT_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        // The default notification sound set here is honoured only below O, where no channel
        // overrides it.
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setStyle(new Notification.BigTextStyle());
        Intent intent = new Intent(activity, EmptyActivity.class);
        // Both builders use request code 0 with the same intent, so FLAG_CANCEL_CURRENT replaces
        // the previous PendingIntent each time a builder is made.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setVisibility exists only from API 21, so older versions skip it.
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(getSmallIconRes())
                .setAutoCancel(true);
        return builder;
    }

    /**
     * 构建弹框通知。
     */
    public Notification.Builder buildPopupNotification(Activity activity, String title, String content) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(getApplicationContext(), POPUP_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        // The sound plays when the builder is made, not when the notification is posted.
        playAlertSound(activity);
        builder.setStyle(new Notification.BigTextStyle());
        Intent intent = new Intent(activity, EmptyActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);
        // The tap PendingIntent is also used as a high-priority full-screen intent.
        builder.setFullScreenIntent(pendingIntent, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(getSmallIconRes())
                .setAutoCancel(true);
        return builder;
    }

    public void playAlertSound(Activity activity){
        // Builds an android.resource URI from the package name and a fixed resource id, and plays
        // it through a new Ringtone on each call.
        Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/2131689486");
        Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
        ringtone.play();
    }

    public void postNotification(int id, Notification.Builder builder) {
        // Posting again with the same id replaces the earlier notification.
        getNotificationManager().notify(id, builder.build());
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    private int getSmallIconRes() {
        return R.drawable.ic_notifications_black_24dp;
    }


}
