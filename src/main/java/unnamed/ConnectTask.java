package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * Opens the socket of a NetworkConnection, then starts its send and receive threads.
 */
public final class ConnectTask implements Runnable {

    private NetworkConnection connection;
    private String host;

    ConnectTask(final NetworkConnection _connection, final String _host) {
        this.connection = _connection;
        this.host = _host;
    }

    public final void run() {
        connection.connecting = true;

        try {
            connection.socket = (SocketConnection) Connector.open(new StringBuffer("socket://").append(host).toString());
            connection.output = connection.socket.openDataOutputStream();
            connection.input = connection.socket.openDataInputStream();
            connection.host = host;
            connection.connected = true;
            connection.connecting = false;

            NetworkConnection.setLastActivity(connection, System.currentTimeMillis());

            NetworkConnection.setReadThread(connection, new Thread(NetworkConnection.getReaderTask(connection)));
            NetworkConnection.getReadThread(connection).start();

            NetworkConnection.setWriteThread(connection, new Thread(NetworkConnection.getWriterTask(connection)));
            NetworkConnection.getWriteThread(connection).start();
        } catch (Exception ex) {
            ex.printStackTrace();

            NetworkConnection.closeConnection(connection);

            if (connection.listener != null) {
                connection.listener.onReset();
            }
        }
    }
}
