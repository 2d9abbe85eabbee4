package unnamed;

import app.ObjectList;
import app.Packet;

/**
 * The send queue of a NetworkConnection. Its thread writes the queued packets in order, once
 * the server's key has come.
 */
public final class ReaderTask implements Runnable {

    private NetworkConnection connection;
    private final ObjectList queue = new ObjectList();

    ReaderTask(final NetworkConnection _connection) {
        this.connection = _connection;
    }

    public final synchronized void enqueue(final Packet packet) {
        queue.addElement(packet);
    }

    public final synchronized void clear() {
        queue.removeAllElements();
    }

    public final void run() {
        try {
            while (connection.connected) {
                Packet packet = null;

                synchronized (this) {
                    if (queue.size() > 0 && NetworkConnection.isEncrypted(connection)) {
                        packet = (Packet) queue.elementAt(0);

                        queue.removeElementAt(0);
                    } else {
                        wait(10L);
                    }
                }

                if (packet != null) {
                    NetworkConnection.sendMessage(connection, packet);
                }
            }
        } catch (InterruptedException ex) {
        }
    }
}
