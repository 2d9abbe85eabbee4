package app;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * Opens the socket, then starts the send, receive and timeout threads.
 */
public final class ConnectWorker implements Runnable {

    NetworkClient client;
    private String host;

    ConnectWorker(final NetworkClient _client, final String _host) {
        this.client = _client;
        this.host = _host;
    }

    public final void run() {
        client.connecting = true;

        NetworkClient.setTimeoutThread(client, new Thread(new ConnectTimeout(this)));
        NetworkClient.getTimeoutThread(client).start();

        try {
            client.socket = (SocketConnection) Connector.open(new StringBuffer().append("socket://").append(host).toString());
            client.output = client.socket.openDataOutputStream();
            client.input = client.socket.openDataInputStream();

            client.connected = true;
            client.connecting = false;

            NetworkClient.setLastTime(client, System.currentTimeMillis());

            NetworkClient.setSendThread(client, new Thread(NetworkClient.getSender(client)));
            NetworkClient.getSendThread(client).start();

            NetworkClient.setReceiveThread(client, new Thread(NetworkClient.getReader(client)));
            NetworkClient.getReceiveThread(client).start();
        } catch (Exception ex) {
            ex.printStackTrace();

            // also stops the timeout and releases the login task still waiting for an answer
            NetworkClient.closeConnection(client);

            if (client.listener != null) {
                client.listener.onReset();
            }
        }
    }
}
