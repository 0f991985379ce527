/*
 * Receives notification action broadcasts and turns them into work. de.belrivio.Notifications
 * decodes each intent into a result. POI checkouts are sent straight to ApiFactory, and chat
 * replies, train-together answers and activity comments are queued as jobs on the JobManager. The
 * JobManager is injected lazily, on the first broadcast that needs it.
 */
package de.lorletec.core.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.birbit.android.jobqueue.JobManager;

import dagger.android.AndroidInjection;

import de.lorletec.api.ApiFactory;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.profile.CreateTextMessageJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.belrivio.model.MessagesGroupType;
import de.belrivio.model.NotificationAction;
import de.belrivio.model.NotificationConsumeResult;

import javax.inject.Inject;

public class NotificationActionsBroadcast extends BroadcastReceiver {

    @Inject
    JobManager jobManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationConsumeResult nr = de.belrivio.Notifications.handleNotificationIntent(context, intent);
        // With no decoded result, or no message text, there is nothing to send.
        if (null == nr || Empty.isEmpty(nr.message)) return;

        // Checkout needs no JobManager, so it is handled before injection. The checkout_leave
        // action passes true and any other action passes false.
        if (MessagesGroupType.checkout.equals(nr.groupType)){
            //user did checkout from POI
            ApiFactory.enqueuePoiCheckout(context,
                    NotificationAction.checkout_leave.equals(nr.action),
                    nr.message);
            return;
        }

        // Injection runs only while the field is still null; if it stays null the broadcast is
        // dropped.
        if (jobManager == null) AndroidInjection.inject(this, context);
        if (jobManager == null) return;
        if (MessagesGroupType.chat.equals(nr.groupType)){
            // The reply text is queued together with the result's unread count and chat id.
            CreateTextMessageJob j = new CreateTextMessageJob(nr.message, nr.unreadCount, nr.chatId);
            jobManager.addJobInBackground(j);
        } else if (MessagesGroupType.train2gether.equals(nr.groupType)){
            //accept and decline train2gether
            jobManager.addJobInBackground(TrainTogetherJob.newParams("")
                    .setAction(2)
                    .setStatus(nr.action.equals(NotificationAction.accept_train2gether) ? "accept" : "decline")
                    .setKind(nr.message)
                    .createJob());
        } else {
            //default: comment an activity
            jobManager.addJobInBackground(CreateActivityJob.createParams("")
                    .setNotificationId(nr.unreadCount)
                    .setObjectType(ObjectType.ACTIVITY)
                    .setApiType(ActivityApiType.COMMENT)
                    .setBodyText(nr.chatId)
                    .setKind(nr.message)
                    .createJob());
        }
    }
}
