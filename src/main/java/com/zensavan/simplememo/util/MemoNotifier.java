package com.zensavan.simplememo.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.bq;
import android.support.v4.app.bw;
import android.support.v4.app.cz;
import android.support.v7.a.bo;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;

/**
 * Notifier
 */
public class MemoNotifier {

    private Context   context;
    private Intent    intent;
    private Memo      memo;
    private bo builder;

    MemoNotifier(Context context){
        this.context = context;
    }

    public static MemoNotifier create(Context context){
        return new MemoNotifier(context);
    }

    private void buildNotification(Memo memo, int icon){
        final int maxline = 10;

        // The int memo id is the request code and, in post, the notification id. Each memo
        // therefore gets its own intent and notification, and re-posting replaces them. Ids that
        // differ only above 32 bits collide.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, (int)memo.id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder = new bo(context);
        builder.a(icon);
        builder.a(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher));
        builder.a(memo.title);
        builder.b(memo.value);
        builder.a(false);
        builder.b(1);
        builder.a(new bq(R.drawable.ic_edit
                , context.getString(R.string.notification_action_edit), pendingIntent));

        bw inboxStyle = new bw(builder);
        inboxStyle.a(memo.title);

        for(int i=0; i < memo.value.split("\n").length; i++){
            if( i == maxline ){
                break;
            }
            inboxStyle.b(memo.value.split("\n")[i]);
        }
    }

    /**
     * Call this before prepare, because buildNotification reads the intent.
     */
    public MemoNotifier setIntent(Intent intent){
        this.intent = intent;
        return this;
    }

    public MemoNotifier prepare(Memo memo, int icon){
        this.memo = memo;
        buildNotification(memo,icon);
        return this;
    }

    /**
     * prepare must run first, since builder and memo are null until then.
     */
    public void post(){
        Notification notification =  builder.a();
        cz notificationManager = cz.a(context);
        notificationManager.a((int)memo.id, notification);
    }

}
