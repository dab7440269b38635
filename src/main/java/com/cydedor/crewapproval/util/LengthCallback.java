package com.cydedor.crewapproval.util;

/** 长度监听状态回调接口. 
 */
public interface LengthCallback {
}
