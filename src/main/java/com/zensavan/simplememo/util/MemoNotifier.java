/*
 * Builds and posts a notification for one memo. Calls must run in order: setIntent, then prepare,
 * which stores the memo and builds the notification with that intent, then post, which uses both
 * the builder and the memo. The memo id, cast to int, is both the PendingIntent request code and
 * the notification id, so posting the same memo again replaces its notification.
 */
package com.zensavan.simplememo.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;

/**
 * Notifier
 */
public class MemoNotifier {

    private Context   context;
    private Intent    intent;
    private Memo      memo;
    private NotificationCompat.Builder builder;

    MemoNotifier(Context context){
        this.context = context;
    }

    public static MemoNotifier create(Context context){
        return new MemoNotifier(context);
    }

    private void buildNotification(Memo memo, int icon){
        // The expanded inbox view shows at most this many lines, so a 15-line memo shows its first
        // 10.
        final int maxline = 10;

        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, (int)memo.id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher));
        builder.setContentTitle(memo.title);
        builder.setContentText(memo.value);
        // With auto cancel off, the notification stays after the user taps it.
        builder.setAutoCancel(false);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.addAction(new NotificationCompat.Action(R.drawable.ic_edit
                , context.getString(R.string.notification_action_edit), pendingIntent));

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle(builder);
        inboxStyle.setBigContentTitle(memo.title);

        // Lines are split on newline characters, so an empty value still yields one empty line.
        for(int i=0; i < memo.value.split("\n").length; i++){
            if( i == maxline ){
                break;
            }
            inboxStyle.addLine(memo.value.split("\n")[i]);
        }
    }

    public MemoNotifier setIntent(Intent intent){
        this.intent = intent;
        return this;
    }

    public MemoNotifier prepare(Memo memo, int icon){
        this.memo = memo;
        buildNotification(memo,icon);
        return this;
    }

    public void post(){
        Notification notification =  builder.build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify((int)memo.id, notification);
    }

}
