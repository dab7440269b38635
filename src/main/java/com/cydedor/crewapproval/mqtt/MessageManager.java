/*
 * Keeps one shared MQTT connection for the logged-in user, driven by a background HandlerThread
 * whose MessageHandler runs the CMD_* commands. CMD_INIT creates the client and connects. connect
 * subscribes to a user topic and one topic per harbor, then publishes a request carrying the user
 * id. A CMD_RECONNECT stays queued every 10 seconds until stop posts CMD_STOP, and disconnect then
 * resets the client, the harbor list, the subscriptions and the state.
 */
package com.cydedor.crewapproval.mqtt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.holder.ConnectionStateEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttTopic;

public final class MessageManager {

  public static final String TAG = "MessageManager";
  public static final int CMD_CONNECTED = 1;
  public static final int CMD_RECONNECT = 2;
  public static final int CMD_INIT = 3;
  public static final int CMD_STOP = 4;
  public static final int CMD_OFFLINE = 5;
  public static final int CMD_RECONNECT_NOW = 6;
  private static MessageManager instance;
  MqttClient client;

  public Handler handler;
  // The host comes from the system property "crewapproval.host" when it is set.
  String host = "tcp://" + System.getProperty("crewapproval.host", "203.0.113.10") + ":1883";
  /**
   * Id of the last accepted message, used by MessageCallback to drop an immediate repeat;
   * disconnect restores -1.
   */
  int lastMessageId = -1;
  private MessageManager.State state = MessageManager.State.UNKNOWN;
  /**
   * Guards state, which is written both on the handler thread and on the thread Paho uses to call
   * connectionLost.
   */
  private Object stateLock = new Object();
  List<Integer> harborList = new ArrayList();
  private Map<IMqttDeliveryToken, ReportData> reportDataByToken = new HashMap();
  private Map<String, Boolean> subscribedTopics = new HashMap();
  private HandlerThread handlerThread = new HandlerThread("MessageManager");

  private MessageManager() {
    // The thread must be started before getLooper, which waits for its looper; the handler then
    // runs every command on that thread.
    this.handlerThread.start();
    this.handler = new MessageHandler(this, this.handlerThread.getLooper());
  }

  // Reads a big-endian int from bytes 1..4 of the payload.
  static int bytesToInt(byte[] bytes) {
    byte[] b = new byte[4];
    System.arraycopy(bytes, 1, b, 0, 4);
    // The masks stop sign extension. For bytes 1 to 4 of 00 00 01 02 the result is 0x0102 = 258,
    // and FF FF FF FF gives -1.
    return b[3] & 255 | b[2] << 8 & '\uff00' | b[1] << 16 & 16711680 | b[0] << 24 & -16777216;
  }

  public static MessageManager getInstance() {
    if(instance == null) {
      instance = new MessageManager();
    }

    return instance;
  }

  /**
   * Example: userId 15 with harbors [3, 8] subscribes to C/A/15/0, C/P/3/0 and C/P/8/0, each at
   * QoS 1. A failure stops the loop and reaches connect's catch.
   */
  private void subscribeAll(MqttClient client) throws Exception {
    this.subscribe(client, "C/A/" + UserManager.getInstance().userData.userId + "/0");
    Iterator iterator = this.harborList.iterator();

    while(iterator.hasNext()) {
      Integer harbor = (Integer)iterator.next();
      this.subscribe(client, "C/P/" + harbor + "/0");
    }

  }

  private void subscribe(MqttClient client, String topic) throws MqttException {
    Boolean subscribed = (Boolean)this.subscribedTopics.get(topic);
    // A null entry counts as not subscribed. The topic is marked only after client.subscribe
    // returns, so a call that throws leaves the topic to be retried.
    if(!Boolean.TRUE.equals(subscribed)) {
      Logger.logDebugTagged("MessageManager", "subscribe topic: " + topic + ",qos=1");
      String[] topics = new String[]{topic};
      int[] qos = new int[]{1};
      client.subscribe(topics, qos);
      this.subscribedTopics.put(topic, Boolean.valueOf(true));
    }
  }

  private MessageManager.State getState() {
    Object obj = this.stateLock;
    synchronized(obj) {
      return this.state;
    }
  }

  /**
   * Only the newest offline notice is kept: any pending CMD_OFFLINE is removed, and the new code
   * travels in arg1 and is checked after one second.
   */
  void scheduleOfflineCheck(int randInt) {
    this.handler.removeMessages(MessageManager.CMD_OFFLINE);
    Message msg = this.handler.obtainMessage(MessageManager.CMD_OFFLINE, randInt, 0);
    this.handler.sendMessageDelayed(msg, 1000L);
  }

  void setState(MessageManager.State state) {
    Object obj = this.stateLock;
    synchronized(obj) {
      this.state = state;
    }
  }

  /**
   * Runs on the handler thread. Does nothing without a connected active network, only re-posts a
   * connected event when already CONNECTED, and skips while CONNECTING.
   */
  void connect(List<Integer> harborList) {
    Logger.logDebugTagged("MessageManager", "connect mHarborList=" + harborList + ", mMqttClientState=" + this.getState() + ",mHandlerThread.isAlive()=" + this.handlerThread.isAlive() + ",tid=" + this.handlerThread.getThreadId() + ",mm_hashcode=" + this.hashCode());
    ConnectivityManager cm = (ConnectivityManager) com.cydedor.util.AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm.getActiveNetworkInfo();
    boolean networkConnected = info != null && info.getState() == NetworkInfo.State.CONNECTED;
    Logger.logDebugTagged("MessageManager", "mNetworkConnected=" + networkConnected);
    if(networkConnected) {
      if(this.getState() == MessageManager.State.CONNECTED) {
        EventBus.getDefault().post(new ConnectionStateEvent(true));
      } else if(this.getState() != MessageManager.State.CONNECTING) {
        // An empty list, as left by disconnect, is treated as a forced logout and tears down the
        // client instead of connecting.
        if(harborList.size() <= 0) {
          Logger.logDebugTagged("MessageManager", "已强制下线, 取消连接");
          this.disconnect();
        } else {
          MqttConnectOptions conOpt = new MqttConnectOptions();
          // cleanSession false keeps the broker session across reconnects; the timeout and the
          // keep-alive are in seconds.
          conOpt.setCleanSession(false);
          conOpt.setConnectionTimeout(10);
          conOpt.setKeepAliveInterval(240);

          try {
            this.client.setCallback(new MessageCallback(this));
            Logger.logDebugTagged("MessageManager", "Connecting");
            this.setState(MessageManager.State.CONNECTING);
            if(!this.client.isConnected()) {
              this.client.connect(conOpt);
            }

            Logger.logDebugTagged("MessageManager", "Connected");
            this.setState(MessageManager.State.CONNECTED);
            EventBus.getDefault().post(new ConnectionStateEvent(true));
            this.subscribeAll(this.client);
            Logger.logDebugTagged("MessageManager", "requestClientCode");
            MqttTopic token = this.client.getTopic("C/S/LJXService/0");
            byte[] topic = (UserManager.getInstance().userData.userId + "").getBytes();
            // Byte 0 is 2, bytes 1 to 3 stay 0, byte 4 holds the id length, and the id's
            // characters follow; userId 123 gives 8 bytes with byte 4 = 3.
            byte[] payload = new byte[topic.length + 5];
            payload[0] = 2;
            payload[4] = (byte)(topic.length);
            System.arraycopy(topic, 0, payload, 5, topic.length);
            MqttMessage message = new MqttMessage(payload);
            message.setQos(1);
            message.setRetained(false);
            // Publish the request and wait until it has been delivered.
            MqttDeliveryToken deliveryToken = token.publish(message);
            deliveryToken.waitForCompletion();
          } catch (Exception ex) {
            Log.e("MessageManager", "connect", ex);
            // Any failure, including one while subscribing or publishing, leaves the state
            // DISCONNECTED, so the next CMD_RECONNECT or CMD_RECONNECT_NOW tries again.
            this.setState(MessageManager.State.DISCONNECTED);
            EventBus.getDefault().post(new ConnectionStateEvent(false));
          }
        }
      }
    }
  }

  public final void stop() {
    Logger.logDebugTagged("MessageManager", "stop");
    this.handler.sendEmptyMessage(MessageManager.CMD_STOP);
  }

  void disconnect() {
    // Removing CMD_RECONNECT ends the 10-second reconnect cycle; a CMD_RECONNECT_NOW already
    // queued still runs, finds an empty harbor list and does not connect.
    this.handler.removeMessages(MessageManager.CMD_RECONNECT);
    Logger.logDebugTagged("MessageManager", "disconnect mClient=" + this.client);
    if(this.client != null) {
      try {
        this.client.disconnect();
      } catch (MqttException ex) {
        ex.printStackTrace();
      }

      // The reset happens even when client.disconnect throws, so a later CMD_INIT builds a fresh
      // client with no recorded subscriptions or message id.
      this.client = null;
      this.harborList.clear();
      this.subscribedTopics.clear();
      this.lastMessageId = -1;
      this.setState(MessageManager.State.UNKNOWN);
    }
  }

  void scheduleReconnect() {
    this.handler.removeMessages(MessageManager.CMD_RECONNECT);
    this.handler.sendEmptyMessageDelayed(MessageManager.CMD_RECONNECT, 10000L);
  }

  public static enum State {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    UNKNOWN;
  }
}
