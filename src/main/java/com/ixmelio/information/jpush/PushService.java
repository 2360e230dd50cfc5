/*
 * A JPush common service subclass that adds no behavior.
 */
package com.ixmelio.information.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

    public PushService(){
        super();
    }

}
