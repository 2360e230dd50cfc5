// Stand-in for SignalA (com.zsoft.signala, a SignalR client): one state of a connection.
package com.zsoft.signala.transport;

import com.zsoft.signala.ConnectionState;

public class StateBase {
    private final ConnectionState state;

    public StateBase(ConnectionState state) {
        this.state = state;
    }

    public ConnectionState getState() {
        return state;
    }
}
