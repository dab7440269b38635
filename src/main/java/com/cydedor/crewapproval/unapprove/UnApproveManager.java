/*
 * Holds the process-wide list of reports waiting for approval and keeps it in step with the server
 * and with EventBus events. loadUnsignedReports fetches pages of 30, and UnApproveRequestCallback
 * fills reports from them. addReport and removeReport edit the list directly, and each change
 * posts UnApproveListChangedEvent. An ApprovalRequestEvent starts one reload of page 0 at a time,
 * guarded by requesting, while approved or revoked events remove the matching report by id.
 * notifyNewReports alerts the user with a notification, vibration and sound.
 */
package com.cydedor.crewapproval.unapprove;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.cydedor.util.AppContextHolder;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.approved.ApprovedManager;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.approved.ReportType;
import com.cydedor.crewapproval.holder.ReportApprovedEvent;
import com.cydedor.crewapproval.holder.ReportRevokedEvent;
import com.cydedor.crewapproval.holder.UnApproveListChangedEvent;
import com.cydedor.crewapproval.holder.ApprovalRequestEvent;
import com.cydedor.crewapproval.main.MainActivity;
import com.cydedor.crewapproval.web.ReportApi;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.crewapproval.web.RetrofitClient;
import com.cydedor.navigator.base.RingToneManager;
import com.cydedor.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public final class UnApproveManager {
    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    private static UnApproveManager instance;
    /**
     * Pattern for Vibrator.vibrate: wait 0 ms, vibrate 180 ms, pause 80 ms, then vibrate 120 ms.
     * The repeat index of -1 used below plays it once.
     */
    public static final long[] VIBRATE_PATTERN = {0L, 180L, 80L, 120L};
    /**
     * Shared by every caller of getInstance. A page 0 load replaces its contents, and any later
     * page appends to it.
     */
    public List<ReportData> reports = new ArrayList<>();
    public NotificationManager notificationManager = (NotificationManager) AppContextHolder.context
            .getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * When false, notifyNewReports skips the status-bar notification but still vibrates and plays
     * the sound.
     */
    boolean notifyEnabled;
    Vibrator vibrator = (Vibrator) AppContextHolder.context.getSystemService(Context.VIBRATOR_SERVICE);
    /**
     * True while a reload started by ApprovalRequestEvent is running. Further such events are
     * ignored until notifyUnApproveReportChange resets it.
     */
    boolean requesting = false;

    private UnApproveManager() {
        // Because registration happens in the constructor, the single instance starts receiving
        // events as soon as getInstance first creates it.
        EventBus.getDefault().register(this);
    }

    public static UnApproveManager getInstance() {
        if (instance == null) {
            instance = new UnApproveManager();
        }
        return instance;
    }

    // Shows a notification (when enabled), vibrates and plays the default notification sound.
    void notifyNewReports() {
        if (notifyEnabled) {
            Context context = AppContextHolder.context;
            String text = AppContextHolder.context.getString(R.string.approval_notify);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, which opens
            // MainActivity when the notification is tapped.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_notify);
            builder.setTicker(text);
            builder.setContentText(text);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentTitle(context.getString(R.string.notify));
            builder.setContentIntent(pendingIntent);
            Notification notification = builder.build();
            // This assignment replaces any other flags with FLAG_AUTO_CANCEL, so tapping the
            // notification removes it.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // Cancelling all of the app's notifications before posting id 1 keeps at most one of
            // its notifications on screen.
            notificationManager.cancelAll();
            notificationManager.notify(1, notification);
        }
        vibrator.vibrate(VIBRATE_PATTERN, -1);
        if (RingToneManager.instance == null) {
            RingToneManager.instance = new RingToneManager();
        }
        RingToneManager player = RingToneManager.instance;
        Context appContext = AppContextHolder.context;
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        try {
            // reset must come first, because MediaPlayer accepts a data source only in its idle
            // state. The prepare call that follows is synchronous.
            player.mediaPlayer.reset();
            player.mediaPlayer.setDataSource(appContext, soundUri);
            player.mediaPlayer.prepare();
            player.mediaPlayer.setLooping(false);
            player.mediaPlayer.start();
            player.handler.sendEmptyMessageDelayed(1, 2000L);
        } catch (IOException e) {
            Log.e("RingToneManager", "playRingtone", e);
        }
    }

    /**
     * Removes only the first report with a matching id and returns at once, so the for-each
     * iterator is not used after the removal. An id that is not in the list changes nothing and
     * posts no event.
     */
    public final void removeReport(int id) {
        for (ReportData data : reports) {
            if (data.id == id) {
                reports.remove(data);
                EventBus.getDefault().post(new UnApproveListChangedEvent());
                return;
            }
        }
    }

    /**
     * Requests one page of approval-type reports for the logged-in user, 30 per page.
     * UnApproveRequestCallback also receives pageNo, and a value of 0 makes it clear reports
     * before adding the new rows.
     */
    public final void loadUnsignedReports(int pageNo, ResultCallback<List<ReportData>> callback) {
        int userId = UserManager.getInstance().userData.userId;
        Logger.logDebug("从服务器获取未签数据表 beginPos" + "=" + pageNo + "  userId" + "=" + userId);
        RetrofitClient.getInstance().createService(ReportApi.class)
                .getReportOfApprovalList(userId, pageNo, 30, ReportType.TYPE_APPROVE.getValue())
                .enqueue(new UnApproveRequestCallback(this, callback, pageNo));
    }

    // Ends a reload started by a notify event and tells the lists that the reports changed.
    void notifyUnApproveReportChange() {
        // Clearing the flag lets the next ApprovalRequestEvent start a new reload.
        requesting = false;
        EventBus.getDefault().post(new UnApproveListChangedEvent());
    }

    /**
     * Appends at the end without checking ids. Adding a report that is already present leaves two
     * entries, and removeReport drops only the first of them.
     */
    public final void addReport(ReportData data) {
        reports.add(data);
        EventBus.getDefault().post(new UnApproveListChangedEvent());
    }

    /**
     * Because the parameter type is Object, EventBus delivers every posted event here on the main
     * thread. That includes this class's own UnApproveListChangedEvent, which matches no branch
     * and is ignored.
     */
    public final void onEventMainThread(Object object) {
        ReportRevokedEvent revokedEvent;
        if (object instanceof ApprovalRequestEvent) {
            if (!requesting) {
                Logger.logDebugTagged("UnApproveManager", "收到通知刷新未签列表");
                requesting = true;
                // Page 0 replaces the whole list. The CrewListCallback then handles the reply.
                loadUnsignedReports(0, new CrewListCallback(this));
            } else {
                Logger.logDebugTagged("UnApproveManager", "正在处理通知的请求中，忽略此条通知消息");
            }
        } else if (object instanceof ReportApprovedEvent) {
            // The event's value carries the id of the report that was approved.
            int id = ((ReportApprovedEvent) object).value;
            removeReport(id);
            // ReportApprovedEvent and ReportRevokedEvent are handled the same way: the report is
            // removed, and when the user has several ports it is also fetched by id.
            if (UserManager.getInstance().hasMultiplePorts()) {
                ApprovedManager.getInstance().loadReportById(id, new NoOpReportCallback(this));
            }
        } else if (object instanceof ReportRevokedEvent) {
            revokedEvent = (ReportRevokedEvent) object;
            int id = revokedEvent.value;
            removeReport(revokedEvent.value);
            if (UserManager.getInstance().hasMultiplePorts()) {
                ApprovedManager.getInstance().loadReportById(id, new NoOpReportCallback(this));
            }
        }
    }
}
