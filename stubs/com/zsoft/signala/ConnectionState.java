// Stand-in for SignalA (com.zsoft.signala, a SignalR client): the states of a connection.
package com.zsoft.signala;

public enum ConnectionState {
    Connecting, Connected, Reconnecting, Disconnecting, Disconnected
}
