// Stand-in for the Baidu location SDK (com.baidu.location): one position fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final Address address;

    BDLocation(double latitude, double longitude, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = addrStr == null ? null : new Address(city, addrStr);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return address == null ? null : address.address;
    }

    public Address getAddress() {
        return address;
    }
}
