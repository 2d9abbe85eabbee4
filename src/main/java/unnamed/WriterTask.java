package unnamed;

import app.Packet;

/**
 * The receive loop of a NetworkConnection: reads and decrypts each frame, takes the key from
 * packet -27 and hands every other packet to the listener.
 */
public final class WriterTask implements Runnable {

    private NetworkConnection connection;

    WriterTask(final NetworkConnection _connection) {
        this.connection = _connection;
    }

    public final void run() {
        try {
            while (connection.connected) {
                final byte type = read();
                final int length = (read() & 0xFF) << 8 | read() & 0xFF;
                final byte[] data = new byte[length];

                connection.input.readFully(data);

                for (int i = 0; i < length && NetworkConnection.isEncrypted(connection); ++i) {
                    data[i] = NetworkConnection.decryptByte(connection, data[i]);
                }

                connection.bytesReceived += length + 5;

                if (type == -27) {
                    // the key arrives chained: each byte is XORed with the previous decoded one
                    connection.key = new byte[data[0]];

                    for (int i = 0; i < connection.key.length; ++i) {
                        connection.key[i] = (byte) (data[i + 1] ^ (i > 0 ? connection.key[i - 1] : 0));
                    }

                    NetworkConnection.setEncrypted(connection, true);
                } else {
                    connection.listener.onPacket(new Packet(type, data));
                }
            }
        } catch (Exception ex) {
            if (connection.connected) {
                NetworkConnection.closeConnection(connection);

                if (connection.listener != null) {
                    if (System.currentTimeMillis() - NetworkConnection.getLastActivity(connection) > 500L) {
                        connection.listener.onFail();
                    } else {
                        connection.listener.onRetry();
                    }
                }
            }
        }
    }

    private byte read() throws java.io.IOException {
        final byte b = connection.input.readByte();

        return NetworkConnection.isEncrypted(connection) ? NetworkConnection.decryptByte(connection, b) : b;
    }
}
