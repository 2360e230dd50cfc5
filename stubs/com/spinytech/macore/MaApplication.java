// Stand-in for the macore router (com.spinytech.macore, ModularizationArchitecture): the application that
// creates every registered application logic of this process, highest priority first, when it starts.
package com.spinytech.macore;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;

import com.spinytech.macore.multiprocess.BaseApplicationLogic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class MaApplication extends Application {

    private static MaApplication sInstance;

    private final List<Object[]> mRegistered = new ArrayList<>();
    private final List<BaseApplicationLogic> mLogics = new ArrayList<>();

    public static MaApplication getMaApplication() {
        return sInstance;
    }

    /** Registers the routers of every process; only called when needMultipleProcess() is true. */
    public abstract void initializeAllProcessRouter();

    /** Registers the application logics with registerApplicationLogic. */
    protected abstract void initializeLogic();

    public abstract boolean needMultipleProcess();

    protected boolean registerApplicationLogic(String processName, int priority, Class<? extends BaseApplicationLogic> logicClass) {
        if (processName == null || logicClass == null) return false;
        for (Object[] entry : mRegistered) {
            if (entry[0].equals(processName) && entry[2] == logicClass) return false;
        }
        mRegistered.add(new Object[]{processName, priority, logicClass});
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        if (needMultipleProcess()) {
            initializeAllProcessRouter();
        }
        initializeLogic();
        String process = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        List<Object[]> mine = new ArrayList<>();
        for (Object[] entry : mRegistered) {
            // Entries registered under the package name are created in every process here, and
            // below API 28 only those are created; MaApplication itself creates just the logics
            // registered for the current process name.
            if (entry[0].equals(process) || entry[0].equals(getPackageName())) mine.add(entry);
        }
        Collections.sort(mine, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return (Integer) b[1] - (Integer) a[1];
            }
        });
        for (Object[] entry : mine) {
            try {
                BaseApplicationLogic logic = ((Class<? extends BaseApplicationLogic>) entry[2]).newInstance();
                logic.setApplication(this);
                mLogics.add(logic);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot create " + entry[2], e);
            }
        }
        for (BaseApplicationLogic logic : mLogics) {
            logic.onCreate();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (BaseApplicationLogic logic : mLogics) logic.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (BaseApplicationLogic logic : mLogics) logic.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (BaseApplicationLogic logic : mLogics) logic.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (BaseApplicationLogic logic : mLogics) logic.onConfigurationChanged(newConfig);
    }
}
