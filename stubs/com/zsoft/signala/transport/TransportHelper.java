// Stand-in for SignalA (com.zsoft.signala, a SignalR client): the app's signature and timestamp,
// sent with every request of the transport as the X-SINGALR-SIGNATUR / X-SINGALR-TIMESTAMP headers.
package com.zsoft.signala.transport;

public class TransportHelper {
    private static String timeQs = "";
    private static String timeTime = "";

    public static void setTimeQs(String qs) {
        timeQs = qs;
    }

    public static void setTimeTime(String time) {
        timeTime = time;
    }

    public static String getTimeQs() {
        return timeQs;
    }

    public static String getTimeTime() {
        return timeTime;
    }
}
