/*
 * Wraps one Baidu LocationClient in a lazily built singleton and forwards location fixes that
 * carry an address to one listener supplied by the caller. init stores the Application that
 * initMap later hands to the client, so init has to run before the first getInstance. The
 * constructor builds and configures the client once. onStart installs the listener and starts the
 * client, while onStop only stops it. onDesrtoy also detaches the internal Baidu listener and
 * clears the static instance, and every fix passes through bdLocationListener's filter before
 * reaching OnLocationListener.
 */
package com.cydadex.baidu.map;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class MapManage
{
    private static MapManage mMapManage;

    /**
     * Static so that init can run before any instance exists; initMap reads it when the first
     * instance is built.
     */
    private static Application application;

    private LocationClient mLocationClient = null;

    /**
     * A single slot: a later setOnLocationListener or onStart replaces the previous listener
     * rather than adding a second one.
     */
    private OnLocationListener mOnLocationListener = null;

    private MapManage()
    {
        initMap();
    }

    public static void init(Application app)
    {
        application = app;
    }

    /**
     * The first call creates the instance; later calls return the same one until onDesrtoy.
     */
    public static MapManage getInstance()
    {
        if (mMapManage == null)
        {
            mMapManage = new MapManage();
        }
        return mMapManage;
    }

    /**
     * Runs once per instance, from the constructor. The address request matters because
     * bdLocationListener drops any fix whose address string is empty.
     */
    private void initMap()
    {
        //声明LocationClient类
        mLocationClient = new LocationClient(application);
        //注册监听
        mLocationClient.registerLocationListener(bdLocationListener);
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setScanSpan(1);
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置需要地址信息
        option.setIsNeedAddress(true);
        //设置使用gps
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * 百度定位监听器
     */
    BDLocationListener bdLocationListener = new BDLocationListener()
    {

        @Override
        public void onReceiveLocation(BDLocation bdLocation)
        {
            //只转发带有地址信息的定位结果
            if (bdLocation == null || TextUtils.isEmpty(bdLocation.getAddrStr()))
            {
                return;
            }

            // With no listener set, for example before onStart or after onDesrtoy, a fix that
            // passed the address filter is silently dropped.
            if (mOnLocationListener != null)
            {
                mOnLocationListener.onReceiveLocation(bdLocation);
            }

        }
    };

    public void onDesrtoy()
    {
        // Stops first, then detaches this class's listener from the client; the next getInstance
        // builds a fresh instance with its own client.
        this.onStop();
        mLocationClient.unRegisterLocationListener(bdLocationListener);
        // Clearing both references means nothing more is forwarded from this instance, and the
        // static field no longer points at it.
        mOnLocationListener = null;
        mMapManage = null;
    }

    /**
     * Leaves mOnLocationListener in place, so a later onStart with a new listener simply replaces
     * it.
     */
    public void onStop()
    {
        mLocationClient.stop();
    }

    public void onStart(OnLocationListener onLocationListener)
    {
        // The listener is set before start so that the first fix the client delivers already has a
        // receiver.
        setOnLocationListener(onLocationListener);
        mLocationClient.start();
    }

    public void setOnLocationListener(OnLocationListener onLocationListener)
    {
        this.mOnLocationListener = onLocationListener;
    }

    /**
     * Receives only fixes with a non-empty address, called from bdLocationListener on whatever
     * thread delivers them.
     */
    public interface OnLocationListener
    {
        /**
         * 获取定位信息
         */
        void onReceiveLocation(BDLocation bdLocation);
    }
}
