package com.cydedor.sms;

/**
 * Where one SMS stands in sending. Held by SmsData.
 */
public enum SmsState {
	NONE, /*未发送过，目前还无状态*/
	WAITING, /*等待发送*/
	SENDING, /*正在发送短信*/
	SUCCESS, /*发送成功*/
	FAILED/*发送失败*/
}
