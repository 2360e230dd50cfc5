/*
 * Callback that receives one HubMessage per onMessage call.
 */
package com.braberia.im.receive;

import com.braberia.im.entity.HubMessage;

public interface OnHubMessageListener {
    void onMessage(HubMessage hubMessage);
}
