/*
 * Receives MQTT traffic for MessageManager and turns each notification into either a delayed
 * offline check or an EventBus event. The command id comes from the first payload byte, and
 * commands 0, 2, 4 and 5 carry a big-endian int in bytes 1 to 4, read by bytesToInt. A lost
 * connection posts a disconnected ConnectionStateEvent and queues a reconnect.
 */
package com.cydedor.crewapproval.mqtt;

import android.util.Log;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.holder.ApprovalRequestEvent;
import com.cydedor.crewapproval.holder.ConnectionStateEvent;
import com.cydedor.crewapproval.holder.ReportApprovedEvent;
import com.cydedor.crewapproval.holder.ReportRevokedEvent;
import com.cydedor.util.HexUtils;

import de.greenrobot.event.EventBus;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

final class MessageCallback implements MqttCallback {
  final MessageManager manager;

  MessageCallback(MessageManager manager) {
    this.manager = manager;
  }

  @Override
  public final void messageArrived(String topic, MqttMessage message) throws Exception {
    int messageId = message.getId();
    // Only the last accepted id is remembered, so a repeat is dropped only when no other message
    // arrived in between.
    if(this.manager.lastMessageId == messageId) {
      Logger.logErrorTagged("MessageManager", "收到了一样的消息，ignore to process");
    } else {
      this.manager.lastMessageId = messageId;
      byte[] payload = message.getPayload();
      if(payload == null || payload.length == 0) {
        Logger.logErrorTagged("MessageManager", "payload is empty");
        return;
      }

      // The command id is held in bits 1-5 of the first byte.
      byte cmd = (byte)((payload[0] & 62) >>> 1);
      Logger.logDebugTagged("MessageManager", "processNotifyMsg " + topic + ":" + HexUtils.toHexString(payload));
      // Example: a first byte of 0x04 gives (0x04 & 62) >>> 1 = 2, so a 4-byte payload for command
      // 2 is rejected here instead of making bytesToInt's four-byte copy throw.
      if((cmd == 0 || cmd == 2 || cmd == 4 || cmd == 5) && payload.length < 5) {
        Logger.logErrorTagged("MessageManager", "payload too short: " + HexUtils.toHexString(payload));
        return;
      }
      switch (cmd) {
        // The carried code is compared with UserManager's clientCode one second later, on the
        // handler thread.
        case 0:
          MessageManager mm = this.manager;
          int clientCode = mm.bytesToInt(payload);
          Logger.logDebugTagged("MessageManager", "收到通知: 下线clientCode: randInt=" + clientCode + "," + HexUtils.toHexString(payload));
          this.manager.scheduleOfflineCheck(clientCode);
          break;
        case 2:
          mm = this.manager;
          clientCode = mm.bytesToInt(payload);
          Logger.logDebugTagged("MessageManager", "收到通知：服务器返回随机数 randInt=" + clientCode + "," + HexUtils.toHexString(payload));
          // A check is scheduled only when UserManager is not loggedIn and the code is not -1; a
          // newer command 0 or 2 replaces any pending check.
          if(UserManager.getInstance().loggedIn) {
            Logger.logDebugTagged("MessageManager", "手动登录，不处理下线消息");
          } else if(clientCode != -1) {
            this.manager.scheduleOfflineCheck(clientCode);
          } else {
            Logger.logDebugTagged("MessageManager", "获取随机码失败");
          }
          break;
        case 3:
          // Command 3 carries no value, so its payload length is not checked.
          Logger.logDebugTagged("MessageManager", "收到通知：报告审批申请 " + HexUtils.toHexString(payload));
          EventBus.getDefault().post(new ApprovalRequestEvent());
          break;
        case 4:
          mm = this.manager;
          int reportId = mm.bytesToInt(payload);
          Logger.logDebugTagged("MessageManager", "收到通知：审批结果广播消息 id=" + reportId);
          EventBus.getDefault().post(new ReportApprovedEvent(reportId));
          break;
        case 5:
          mm = this.manager;
          reportId = mm.bytesToInt(payload);
          Logger.logDebugTagged("MessageManager", "收到通知：撤销消息 id=" + reportId);
          EventBus.getDefault().post(new ReportRevokedEvent(reportId));
          break;
        default:
          Log.e("MessageManager", "unknown cmd" + HexUtils.toHexString(payload));
      }

    }
  }

  @Override
  public final void connectionLost(Throwable cause) {
    Logger.logDebugTagged("MessageManager", "connectionLost " + cause + ":" + cause.getMessage());
    EventBus.getDefault().post(new ConnectionStateEvent(false));
    this.manager.setState(MessageManager.State.DISCONNECTED);
    this.manager.handler.removeMessages(MessageManager.CMD_RECONNECT_NOW);
    this.manager.handler.sendEmptyMessageDelayed(MessageManager.CMD_RECONNECT_NOW, 5000L);
  }

  @Override
  public final void deliveryComplete(IMqttDeliveryToken token) {
    Logger.logDebugTagged("MessageManager", "deliveryComplete---------" + token.getMessageId() + ":" + token);
  }
}
