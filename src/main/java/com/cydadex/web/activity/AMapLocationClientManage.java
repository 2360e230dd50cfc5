/*
 * Wraps one shared AMapLocationClient. setListener must run first, since its first call builds and
 * configures the client; startLocation and stopLocation do nothing until then. Each fix passes
 * through the private AMap listener, which drops failed fixes and forwards the rest to the
 * LocationLis set last. changeLL converts a raw point using the context saved by setListener.
 */
package com.cydadex.web.activity;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

/**
 * AMap location for the web pages: one client, fixes handed to the current listener. Fixes are
 * taken without offset (GPS coordinates); changeLL turns them into GCJ-02 map coordinates.
 */
public class AMapLocationClientManage {
    private static AMapLocationClientManage mInstance = null;
    private AMapLocationClient mClient = null;
    private LocationLis mListener = null;
    private Context mContext = null;

    /**
     * Creates the single instance on the first call; later calls return the same object.
     */
    public static AMapLocationClientManage getInstance() {
        if (mInstance == null) {
            mInstance = new AMapLocationClientManage();
        }
        return mInstance;
    }

    public interface LocationLis {
        void onLocationChanged(AMapLocation aMapLocation);
    }

    public void setListener(LocationLis listener, Context context) {
        // Replaces any earlier listener, so only one listener receives fixes at a time.
        mListener = listener;
        // Client and context are set only once; the context passed to later calls is ignored.
        if (mClient == null) {
            // The application context is kept, so the long-lived client holds no Activity.
            mContext = context.getApplicationContext();
            mClient = new AMapLocationClient(mContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOffset(false);
            mClient.setLocationOption(option);
            mClient.setLocationListener(mAMapLocationListener);
        }
    }

    public void startLocation() {
        if (mClient != null) {
            mClient.startLocation();
        }
    }

    public void stopLocation() {
        if (mClient != null) {
            mClient.stopLocation();
        }
    }

    /** GPS (WGS-84) latitude/longitude to GCJ-02; the point stays as it is if it can't be converted. */
    public AMapLocation changeLL(double lat, double lng) {
        // The input values are set before converting, so if conversion throws they are what the
        // returned object carries.
        AMapLocation location = new AMapLocation("gcj02");
        location.setLatitude(lat);
        location.setLongitude(lng);
        try {
            // Uses the context saved by setListener, which stays null until that first call.
            CoordinateConverter converter = new CoordinateConverter(mContext);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new DPoint(lat, lng));
            DPoint point = converter.convert();
            location.setLatitude(point.getLatitude());
            location.setLongitude(point.getLongitude());
        } catch (Exception e) {
            Log.e("AMapLocation", "convert failed", e);
        }
        return location;
    }

    private final AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null fix or any non-success error code is logged and not forwarded, so the
            // listener only hears successful fixes.
            if (aMapLocation == null || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                Log.e("AMapLocation", "location failed: " + (aMapLocation == null ? "" : aMapLocation.getErrorInfo()));
                return;
            }
            // Fixes that arrive while no listener is set are dropped.
            if (mListener != null) {
                mListener.onLocationChanged(aMapLocation);
            }
        }
    };
}
