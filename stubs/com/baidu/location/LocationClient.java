// Stand-in for the Baidu location SDK (com.baidu.location): no positioning service is reachable
// here. start() hands the listeners one fix whose place is set by the system properties
// baidu.location.latitude / longitude / city / address (defaults below), on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final CopyOnWriteArrayList<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(
                        Double.parseDouble(System.getProperty("baidu.location.latitude", "36.6171")),
                        Double.parseDouble(System.getProperty("baidu.location.longitude", "101.7782")),
                        option.isNeedAddress ? System.getProperty("baidu.location.city", "西宁市") : null,
                        option.isNeedAddress ? System.getProperty("baidu.location.address", "青海省西宁市城中区") : null);
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }
}
