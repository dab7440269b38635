/*
 * Runs MessageManager's CMD_* commands one at a time on the manager's HandlerThread, so client
 * creation, connect attempts and disconnect all happen on that one thread. CMD_CONNECTED is
 * accepted and ignored.
 */
package com.cydedor.crewapproval.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.AppFlags;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.holder.OtherLoginEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

final class MessageHandler extends Handler {
    final MessageManager manager;

    MessageHandler(MessageManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        MessageManager manager = this.manager;
        switch (msg.what) {
            case MessageManager.CMD_STOP:
                manager.disconnect();
                break;
            case MessageManager.CMD_INIT:
                List<Integer> harborList = (List<Integer>) msg.obj;
                // Acts only while no client exists; a later CMD_INIT is ignored along with its
                // list. The ids are copied into the manager's own list, and the user id becomes
                // the client id.
                if (manager.client == null) {
                    manager.harborList.clear();
                    manager.harborList.addAll(harborList);
                    try {
                        int userId = UserManager.getInstance().userData.userId;
                        manager.client = new MqttClient(manager.host, String.valueOf(userId), new MemoryPersistence());
                        Logger.logDebugTagged(MessageManager.TAG, "doInit mCurUserId=" + userId + ",mClient=" + manager.client.hashCode() + ",mHost=" + manager.host);
                        manager.connect(manager.harborList);
                    } catch (MqttException e) {
                        Log.e(MessageManager.TAG, "new MqttClient", e);
                    }
                    // Starts the 10-second reconnect cycle even if client creation threw.
                    manager.scheduleReconnect();
                }
                break;
            case MessageManager.CMD_RECONNECT:
                // Rescheduling before connecting keeps one reconnect queued every 10 seconds,
                // whatever this attempt's outcome, until disconnect removes it.
                manager.scheduleReconnect();
                manager.connect(manager.harborList);
                break;
            case MessageManager.CMD_CONNECTED:
                break;
            case MessageManager.CMD_OFFLINE:
                int randInt = msg.arg1;
                int myRandInt = UserManager.getInstance().clientCode;
                Logger.logDebugTagged(MessageManager.TAG, "doOffline: randInt=" + randInt + ", my_randInt=" + myRandInt);
                // Example: a notice carrying 42 while UserManager holds clientCode 7 stops the
                // client, sets AppFlags.enabled to true and posts OtherLoginEvent; equal codes
                // leave the connection running.
                if (myRandInt != randInt) {
                    manager.stop();
                    AppFlags.enabled = true;
                    EventBus.getDefault().post(new OtherLoginEvent());
                }
                break;
            case MessageManager.CMD_RECONNECT_NOW:
                // Unlike CMD_RECONNECT, this connects without rescheduling; MessageCallback queues
                // it five seconds after a lost connection.
                manager.connect(manager.harborList);
                break;
        }
    }
}
