/*
 * Tests the notices the server pushes over MQTT after other clients change data. Each test logs in
 * through connect, which waits until messageId shows a message has arrived. It then makes a
 * request through a Retrofit service, as another client would, and calls advanceUntil to idle the
 * main looper until the app has reacted. The @Before method registers a 3000 ms notification sound
 * so the ringtone can be seen starting and stopping. The @After method logs out and waits for the
 * messaging client to become null, so the next test opens a new connection.
 */
package com.cydedor.crewapproval.mqtt;

import static com.cydedor.crewapproval.AppTestSupport.loginToMain;
import static com.cydedor.crewapproval.AppTestSupport.text;
import static com.cydedor.crewapproval.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.cydedor.common.crypto.Encryptor;
import com.cydedor.crewapproval.AppTestSupport;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.account.UserData;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.approved.ApprovedManager;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.main.MainActivity;
import com.cydedor.crewapproval.unapprove.UnApproveManager;
import com.cydedor.crewapproval.web.AccountApi;
import com.cydedor.crewapproval.web.ReportApi;
import com.cydedor.crewapproval.web.RetrofitClient;
import com.cydedor.navigator.base.RingToneManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Notices that the stand-in server pushes over MQTT after requests from other clients.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class NoticeTest extends AppTestSupport {
    /**
     * Set by connect; each test reads the prompt, fragments and system services from it.
     */
    private MainActivity activity;

    @Before
    public void notificationSound() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's media player accepts only data sources it has MediaInfo for; registering
        // the default notification URI lets the ringtone play and end once the clock passes 3000
        // ms.
        ShadowMediaPlayer.MediaInfo sound = new ShadowMediaPlayer.MediaInfo();
        sound.duration = 3000;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), sound);
    }

    @After
    public void disconnect() {
        UserManager.getInstance().logout();
        // Waiting for the client to be released keeps one test's connection from getting the next
        // test's notices.
        waitFor("messaging stopped", () -> MessageManager.getInstance().client == null);
    }

    /** Advances the clock until the condition holds, so delayed messages run too. */
    private static void advanceUntil(String what, BooleanSupplier condition) {
        // waitFor re-checks the condition on its own; idling the main looper for 200 ms of clock
        // time on each check also runs messages posted with a delay.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Opens the main screen and waits until the app has subscribed and the server answered its client-code request. */
    private void connect(String user, String password) {
        activity = loginToMain(user, password);
        // lastMessageId stays -1 until the first message arrives, so a different value shows that
        // the subscription and the client-code reply are both done.
        advanceUntil("connected", () -> MessageManager.getInstance().lastMessageId != -1);
    }

    /**
     * Built from the app's shared RetrofitClient, so these requests reach the same server the app
     * is connected to.
     */
    private static ReportApi reports() {
        return RetrofitClient.getInstance().createService(ReportApi.class);
    }

    @Test
    public void anotherLoginOfTheAccountShowsTheExpiredPrompt() throws Exception {
        connect("zhangsan", "123456");
        UserData other = new UserData();
        other.userName = "zhangsan";
        // The password field is built from nested Encryptor.encrypt calls, and the login is
        // accepted only if this matches what the server expects for the account (code 0 below).
        other.password = Encryptor.encrypt(Encryptor.encrypt("123456"), Encryptor.encrypt("acmecorp"));
        // Adding 1 to the app's own client code makes this login come from a different client of
        // the same account, which is what should cause the expired prompt.
        assertEquals(0, RetrofitClient.getInstance().createService(AccountApi.class)
                .login(false, UserManager.getInstance().clientCode + 1, other).execute().body().code);

        // The prompt arrives through the push, so the looper is advanced until the AffirmDlg
        // fragment exists.
        advanceUntil("expired prompt", () -> activity.getSupportFragmentManager().findFragmentByTag("AffirmDlg") != null);
        android.support.v4.app.DialogFragment prompt =
                (android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AffirmDlg");
        assertEquals(text(R.string.other_login_account_tip),
                ((TextView) prompt.getDialog().findViewById(R.id.alertDlgMessageId)).getText().toString());
        // Only OK is offered, and pressing it must finish the activity; the user cannot dismiss
        // the prompt and stay logged in.
        assertFalse(prompt.getDialog().findViewById(R.id.cancelBtnId).isShown());
        prompt.getDialog().findViewById(R.id.okBtnId).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newPendingReportReloadsTheListAndNotifiesWhileItIsHidden() throws Exception {
        connect("zhangsan", "123456");
        // Tapping the count menu hides the pending list, so the notification path for a hidden
        // list is the one tested.
        activity.findViewById(R.id.countMenuId).performClick();
        waitFor("list hidden", () -> activity.getSupportFragmentManager().findFragmentById(R.id.unsignFragment).isHidden());
        // zhangsan starts with 5 pending reports, so the pushed report must raise the count to 6.
        assertEquals(5, UnApproveManager.getInstance().reports.size());

        ReportData report = new ReportData();
        report.shipId = "S0003";
        report.shipName = "海通3号";
        report.inoutPortId = 1;
        report.nextOrLastPortId = 4;
        report.totalPersonNum = 20;
        // reportTime is given in seconds, hence the division of the millisecond clock by 1000.
        report.reportTime = System.currentTimeMillis() / 1000;
        assertEquals(0, reports().agentImportExportReport(report).execute().body().code);

        // The list is reloaded even while its fragment is hidden.
        advanceUntil("reloaded list", () -> UnApproveManager.getInstance().reports.size() == 6);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        advanceUntil("notification", () -> shadowOf(notifications).getAllNotifications().size() == 1);
        // Tapping the notification must lead back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent)
                .getSavedIntent().getComponent().getClassName());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibrator gets a pattern of 4 entries.
        assertEquals(4, shadowOf(vibrator).getPattern().length);
        assertTrue(RingToneManager.instance.mediaPlayer.isPlaying());
        // The sound registered in @Before lasts 3000 ms, so advancing the looper lets playback
        // end.
        advanceUntil("ringtone stopped", () -> !RingToneManager.instance.mediaPlayer.isPlaying());
    }

    @Test
    public void reportsDecidedOrRevokedElsewhereLeaveThePendingList() throws Exception {
        // lisi has 3 pending reports, which leaves room for both the approval and the revoke
        // below.
        connect("lisi", "654321");
        UnApproveManager pending = UnApproveManager.getInstance();
        assertEquals(3, pending.reports.size());
        // The approved count is saved so the check below can require that exactly one report moves
        // over.
        int approvedCount = ApprovedManager.getInstance().reports.size();
        ReportData decided = new ReportData();
        decided.id = pending.reports.get(0).id;
        decided.approvalStatus = 1;
        decided.approvalUserId = 1001;
        int revoked = pending.reports.get(1).id;

        assertEquals(0, reports().approvalReport(decided).execute().body().code);
        // One push must both remove the report from the pending list and add it to the approved
        // list.
        advanceUntil("approved elsewhere", () -> pending.reports.size() == 2
                && ApprovedManager.getInstance().reports.size() == approvedCount + 1);
        // The decided report is also written to the local store under its server id.
        assertTrue(ApprovedManager.getInstance().reportDao.existsByServerId(decided.id));

        assertEquals(0, reports().revokeReport(revoked).execute().body().code);
        advanceUntil("revoked", () -> pending.reports.size() == 1);
        // The report left in the list must be the one neither decided nor revoked.
        assertFalse(pending.reports.get(0).id == revoked);
    }
}
