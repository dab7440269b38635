/*
 * Reads the logged-in user's port id list and, only when it is non-empty, posts it as a CMD_INIT
 * message to MessageManager's handler. The MQTT client is then created and connected on that
 * handler's thread, not on the thread that runs this task.
 */
package com.cydedor.crewapproval.main;

import android.os.Message;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.mqtt.MessageManager;

import java.util.List;

/**
 * 创建 初始化港口列表的 任务
 */
final class HarborListInitTask implements Runnable {
  final MainActivity activity;

  HarborListInitTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    final List<Integer> harborList = UserManager.getInstance().userData.portIdList;
    if (harborList.size() > 0) {
      MessageManager mm = MessageManager.getInstance();
      Logger.logDebugTagged(MessageManager.TAG, "init harborList=" + harborList);
      Message msg = mm.handler.obtainMessage(MessageManager.CMD_INIT);
      msg.obj = harborList;
      mm.handler.sendMessage(msg);
    }
  }
}
