package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

import app.NetListener;
import app.NetSession;
import app.Packet;
import app.Session;
import app.Static;
import app.main2.Game;
import app.main2.GameMidlet;

public final class NetworkConnection implements NetSession {
    private static NetworkConnection instance;
    private ReaderTask readerTask;
    private WriterTask writerTask;
    private Thread connectThread;
    private Thread readThread;
    private Thread writeThread;
    private Thread pingThread;
    private Thread disconnectThread;

    public DataOutputStream output;
    public DataInputStream input;
    public NetListener listener;
    public SocketConnection socket;
    public boolean connected;
    public boolean connecting;

    public int bytesSent;
    public int bytesReceived;

    private boolean encrypted;
    public byte[] key;
    private byte readKeyPos;
    private byte writeKeyPos;
    private long lastActivity;

    public String host;
    public static String currentHost;

    private static Object lock;

    public static NetworkConnection getInstance() {
        return instance;
    }

    public NetworkConnection() {
        this.host = "";
        this.key = null;
        this.readerTask = new ReaderTask(this);
        this.writerTask = new WriterTask(this);
    }

    public final void connect(String host) {
        System.out.println(new StringBuffer("connect to ").append(host).append(" : ").append(GameMidlet.version).toString());
        if (this.connected || this.connecting) return;
        this.encrypted = false;
        this.connectThread = new Thread(new ConnectTask(this, host));
        this.connectThread.start();
        NetworkConnection.currentHost = host;
    }

    public final void send(Packet packet) {
        this.readerTask.enqueue(packet);
    }

    private synchronized void writeMessage(Packet packet) {
        byte[] data = packet.getData();
        try {
            if (this.encrypted) {
                this.output.writeByte(this.encryptByte(packet.type));
            } else {
                this.output.writeByte(packet.type);
            }
            if (data != null) {
                int payloadLength = data.length;
                if (packet.type != -31 && this.encrypted) {
                    this.output.writeByte(this.encryptByte((byte) (payloadLength >> 8)));
                    this.output.writeByte(this.encryptByte((byte) payloadLength));
                } else {
                    this.output.writeShort(payloadLength);
                }
                if (this.encrypted) {
                    for (int i = 0; i < data.length; i++) {
                        data[i] = this.encryptByte(data[i]);
                    }
                }
                this.output.write(data);
                this.bytesSent += 5 + data.length;
            } else {
                this.output.writeShort(0);
                this.bytesSent += 5;
            }
            this.output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private byte encryptByte(byte value) {
        byte result = (byte)(0xFF & this.key[this.writeKeyPos++] ^ 0xFF & value);
        if (this.writeKeyPos >= this.key.length) {
            this.writeKeyPos = (byte)(this.writeKeyPos % this.key.length);
        }
        return result;
    }

    public final void disconnect() {
        Session.clear();
        this.closeStreams();
    }

    private void closeStreams() {
        this.encrypted = false;
        this.connected = false;
        this.connecting = false;
        this.key = null;
        this.readKeyPos = 0;
        this.writeKeyPos = 0;
        this.readerTask.clear();
        try {
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (this.output != null) {
                this.output.close();
                this.output = null;
            }
            if (this.input != null) {
                this.input.close();
                this.input = null;
            }
            if (this.connectThread != null) {
                if (this.connectThread.isAlive()) {
                    this.connectThread.interrupt();
                }
                this.connectThread = null;
            }
            if (this.readThread != null) {
                if (this.readThread.isAlive()) {
                    this.readThread.interrupt();
                }
                this.readThread = null;
            }
            if (this.writeThread != null) {
                if (this.writeThread.isAlive()) {
                    this.writeThread.interrupt();
                }
                this.writeThread = null;
            }
            if (this.pingThread != null) {
                if (this.pingThread.isAlive()) {
                    this.pingThread.interrupt();
                }
                this.pingThread = null;
            }
            if (this.disconnectThread != null) {
                if (this.disconnectThread.isAlive()) {
                    this.disconnectThread.interrupt();
                }
                this.disconnectThread = null;
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reconnect() {
        if (Game.state != Game.nextState) {
            Game.restart();
        }
        this.disconnect();
        this.disconnectThread = new Thread(new DisconnectTask(this));
        this.disconnectThread.start();
    }

    public static void notifyWaiters() {
        synchronized (NetworkConnection.lock) {
            NetworkConnection.lock.notifyAll();
        }
    }

    static Thread getConnectThread(NetworkConnection connection) {
        return connection.connectThread;
    }

    static void setReadThread(NetworkConnection connection, Thread t) {
        connection.readThread = t;
    }

    static Thread getReadThread(NetworkConnection connection) {
        return connection.readThread;
    }

    static ReaderTask getReaderTask(NetworkConnection connection) {
        return connection.readerTask;
    }

    static void setWriteThread(NetworkConnection connection, Thread t) {
        connection.writeThread = t;
    }

    static WriterTask getWriterTask(NetworkConnection connection) {
        return connection.writerTask;
    }

    static void setPingThread(NetworkConnection connection, Thread t) {
        connection.pingThread = t;
    }

    static Thread getWriteThread(NetworkConnection connection) {
        return connection.writeThread;
    }

    static Thread getPingThread(NetworkConnection connection) {
        return connection.pingThread;
    }

    static void setLastActivity(NetworkConnection connection, long time) {
        connection.lastActivity = time;
    }

    static void sendMessage(NetworkConnection connection, Packet packet) {
        connection.writeMessage(packet);
    }

    static boolean isEncrypted(NetworkConnection connection) {
        return connection.encrypted;
    }

    static byte decryptByte(NetworkConnection connection, byte value) {
        byte result = (byte)(0xFF & connection.key[connection.readKeyPos++] ^ 0xFF & value);
        if (connection.readKeyPos >= connection.key.length) {
            connection.readKeyPos = (byte)(connection.readKeyPos % connection.key.length);
        }
        return result;
    }

    static void closeConnection(NetworkConnection connection) {
        connection.closeStreams();
    }

    static long getLastActivity(NetworkConnection connection) {
        return connection.lastActivity;
    }

    static void setEncrypted(NetworkConnection connection, boolean value) {
        connection.encrypted = true;
    }

    static void awaitNotify() {
        synchronized (NetworkConnection.lock) {
            try {
                NetworkConnection.lock.wait();
            } catch (Exception e) {
            }
        }
    }

    public static void cinitclone() {
        instance = new NetworkConnection();
        lock = new Object();
    }

    public static void clears() {
        instance = null;
        currentHost = null;
        lock = null;
    }

    static {
        Static.regClass(33);
        cinitclone();
    }
}
