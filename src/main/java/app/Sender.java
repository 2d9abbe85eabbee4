package app;

/**
 * The send queue. Its thread writes the queued packets in order, once the server's key has come.
 */
public final class Sender implements Runnable {

    private NetworkClient client;
    private final ObjectList queue = new ObjectList();

    Sender(final NetworkClient _client) {
        this.client = _client;
    }

    public final synchronized void send(final Packet packet) {
        queue.addElement(packet);
    }

    public final synchronized void reset() {
        queue.removeAllElements();
    }

    public final void run() {
        try {
            while (client.connected) {
                Packet packet = null;

                synchronized (this) {
                    if (queue.size() > 0 && NetworkClient.isEncrypted(client)) {
                        packet = (Packet) queue.elementAt(0);

                        queue.removeElementAt(0);
                    } else {
                        wait(10L);
                    }
                }

                if (packet != null) {
                    NetworkClient.sendPacket(client, packet);
                }
            }
        } catch (InterruptedException ex) {
        }
    }
}
