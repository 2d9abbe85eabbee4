package app;

import app.main2.Game;
import app.main2.GameMidlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class NetworkClient implements NetSession {

    private static NetworkClient instance;
    public DataOutputStream output;
    public DataInputStream input;
    public NetListener listener;
    public SocketConnection socket;
    public boolean connected;
    public boolean connecting;
    private Sender sender;
    private PacketReader reader;
    private Thread connectThread;
    private Thread sendThread;
    private Thread receiveThread;
    private Thread timeoutThread;
    private Thread loginThread;
    public int receivedBytes;
    public int sentBytes;
    private boolean encrypted;
    public byte[] key;
    private byte readKeyPos;
    private byte writeKeyPos;
    private long lastTime;
    public String traffic;
    public static String host;
    private static Object lock;

    static {
        Static.regClass(33);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new NetworkClient();
        lock = new Object();
    }

    public static NetworkClient getInstance() {
        return instance;
    }

    public NetworkClient() {
        this.sender = new Sender(this);
        this.reader = new PacketReader(this);
        this.key = null;
        this.traffic = "";
    }

    public final void connect(final String host) {
        System.out.println(new StringBuffer().append("connect to ").append(host).append(" : ").append(GameMidlet.version).toString());

        if (!connected && !connecting) {
            encrypted = false;
            connectThread = new Thread(new ConnectWorker(this, host));
            connectThread.start();
            NetworkClient.host = host;
        }
    }

    public final void send(final Packet packet) {
        sender.send(packet);
    }

    private synchronized void writePacket(final Packet packet) {
        final byte[] data = packet.getData();

        try {
            byte t = packet.type;

            if (encrypted) {
                t = encryptByte(t);

                output.writeByte(t);
            } else {
                output.writeByte(t);
            }

            if (data != null) {
                int length = data.length;

                if (packet.type != -31) {
                    if (encrypted) {
                        t = (byte) (length >> 8);

                        t = encryptByte(t);

                        output.writeByte(t);

                        t = (byte) length;

                        t = encryptByte(t);

                        output.writeByte(t);
                    } else {
                        output.writeShort(length);
                    }
                } else {
                    output.writeShort(length);
                }

                if (encrypted) {
                    for (int i = 0; i < data.length; ++i) {
                        data[i] = encryptByte(data[i]);
                    }
                }

                output.write(data);

                sentBytes += data.length + 5;
            } else {
                output.writeShort(0);

                sentBytes += 5;
            }

            output.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // XOR with the session key; the write position wraps around the key
    private byte encryptByte(final byte input) {
        final byte result = (byte) ((key[writeKeyPos++] & 0xFF) ^ (input & 0xFF));

        if (writeKeyPos >= key.length) {
            writeKeyPos %= key.length;
        }

        return result;
    }

    public final void resetSession() {
        Session.clear();

        close2();
    }

    private void close2() {
        encrypted = false;

        connected = false;

        connecting = false;

        key = null;

        readKeyPos = 0;

        writeKeyPos = 0;

        sender.reset();

        try {
            if (socket != null) {
                socket.close();

                socket = null;
            }

            if (output != null) {
                output.close();

                output = null;
            }

            if (input != null) {
                input.close();

                input = null;
            }

            if (connectThread != null) {
                if (connectThread.isAlive()) {
                    connectThread.interrupt();
                }

                connectThread = null;
            }

            if (sendThread != null) {
                if (sendThread.isAlive()) {
                    sendThread.interrupt();
                }

                sendThread = null;
            }

            if (receiveThread != null) {
                if (receiveThread.isAlive()) {
                    receiveThread.interrupt();
                }

                receiveThread = null;
            }

            if (timeoutThread != null) {
                if (timeoutThread.isAlive()) {
                    timeoutThread.interrupt();
                }

                timeoutThread = null;
            }

            if (loginThread != null) {
                if (loginThread.isAlive()) {
                    loginThread.interrupt();
                }

                loginThread = null;
            }

            System.gc();
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    public final void reconnect() {
        if (Game.state != Game.nextState) {
            Game.restart();
        }

        resetSession();

        loginThread = new Thread(new ConnectTask(this));

        loginThread.start();
    }

    public static void wakeWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    static Thread getConnectThread(final NetworkClient client) {
        return client.connectThread;
    }

    static void setSendThread(final NetworkClient client, final Thread thread) {
        client.sendThread = thread;
    }

    static Thread getSendThread(final NetworkClient client) {
        return client.sendThread;
    }

    static Sender getSender(final NetworkClient client) {
        return client.sender;
    }

    static void setReceiveThread(final NetworkClient client, final Thread thread) {
        client.receiveThread = thread;
    }

    static PacketReader getReader(final NetworkClient client) {
        return client.reader;
    }

    static void setTimeoutThread(final NetworkClient client, final Thread t) {
        client.timeoutThread = t;
    }

    static Thread getReceiveThread(final NetworkClient client) {
        return client.receiveThread;
    }

    static Thread getTimeoutThread(final NetworkClient c) {
        return c.timeoutThread;
    }

    static void setLastTime(final NetworkClient client, final long time) {
        client.lastTime = time;
    }

    static void sendPacket(final NetworkClient client, final Packet packet) {
        client.writePacket(packet);
    }

    static boolean isEncrypted(final NetworkClient client) {
        return client.encrypted;
    }

    // same XOR as encryptByte, but with the separate read position
    static byte decryptByte(final NetworkClient client, final byte input) {
        final byte result = (byte) ((client.key[client.readKeyPos++] & 0xFF) ^ (input & 0xFF));

        if (client.readKeyPos >= client.key.length) {
            client.readKeyPos %= client.key.length;
        }

        return result;
    }

    static void closeConnection(final NetworkClient client) {
        client.close2();
    }

    static long getLastTime(final NetworkClient client) {
        return client.lastTime;
    }

    static void setEncrypted(final NetworkClient client, final boolean t) {
        client.encrypted = true;
    }

    static void waitForSignal() {
        synchronized (lock) {
            try {
                lock.wait();
            } catch (Exception ex) {
            }
        }
    }

    public static void clears() {
        instance = null;
        host = null;
        lock = null;
    }
}
