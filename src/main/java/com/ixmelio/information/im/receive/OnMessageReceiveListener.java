/*
 * Registered on each connect as the built-in listener; onMessage ignores every message.
 */
package com.ixmelio.information.im.receive;

import com.braberia.im.entity.HubMessage;
import com.braberia.im.receive.OnHubMessageListener;

//消息接收
public class OnMessageReceiveListener implements OnHubMessageListener {

    @Override
    public void onMessage(HubMessage message) {//收到消息


    }


}
