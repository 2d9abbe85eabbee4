// A plain stand-in for the game server, not the real one: written for local
// runs and tests of the client. It speaks the client's framing and XOR cipher
// and understands just a few packets.
package server;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {

    // packet types
    static final byte KEY = -27;           // server -> client, sent unencrypted
    static final byte PLAIN_LENGTH = -31;  // client -> server, length bytes not encrypted
    static final byte LOGIN = 1;           // UTF host, UTF port, UTF version
    static final byte CHAT = 2;            // UTF text
    static final byte PRIVATE = 3;         // UTF to, UTF text
    static final byte LOGIN_OK = 10;       // UTF name, int x, int y
    static final byte NOTICE = 11;         // UTF text
    static final byte EFFECT_TARGET = 12;  // int x, int y
    static final byte EFFECT = 13;         // int x, int y
    static final byte MISSILE = 14;        // no data

    static final String USAGE = "commands: notice <text> | effect <x> <y> | burst <x> <y> | missile | drop";

    private final int port;
    private final PrintStream log;
    private final List<Client> clients = new CopyOnWriteArrayList<Client>();
    private final SecureRandom random = new SecureRandom();
    private ServerSocket server;

    public GameServer(int port, PrintStream log) {
        this.port = port;
        this.log = log;
    }

    public void start() throws IOException {
        server = new ServerSocket(port);
        daemon(() -> {
            try {
                while (true) {
                    accept(server.accept());
                }
            } catch (IOException e) {
                // server socket closed
            }
        });
    }

    public int getPort() {
        return server != null ? server.getLocalPort() : port;
    }

    public void stop() {
        close(server);
        drop();
    }

    private void accept(Socket socket) {
        try {
            // key of 8..16 random bytes, each sent XORed with the previous one
            byte[] key = new byte[8 + random.nextInt(9)];
            random.nextBytes(key);
            byte[] data = new byte[key.length + 1];
            data[0] = (byte) key.length;
            for (int i = 0; i < key.length; i++) {
                data[i + 1] = (byte) (i == 0 ? key[0] : key[i] ^ key[i - 1]);
            }
            Client client = new Client(socket);
            client.send(KEY, data);
            client.key = key;
            clients.add(client);
            print("connected");
            daemon(client);
        } catch (IOException e) {
            close(socket);
        }
    }

    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        String name = words[0];
        try {
            if (name.equals("notice") && words.length > 1) {
                broadcast(NOTICE, payload(line.trim().substring(6).trim()));
            } else if ((name.equals("effect") || name.equals("burst")) && words.length == 3) {
                int x = Integer.parseInt(words[1]);
                int y = Integer.parseInt(words[2]);
                broadcast(name.equals("effect") ? EFFECT_TARGET : EFFECT, payload(x, y));
            } else if (name.equals("missile") && words.length == 1) {
                broadcast(MISSILE, new byte[0]);
            } else if (name.equals("drop") && words.length == 1) {
                drop();
            } else {
                print(USAGE);
            }
        } catch (NumberFormatException e) {
            print(USAGE);
        }
    }

    private void broadcast(byte type, byte[] data) {
        for (Client client : clients) {
            try {
                client.send(type, data);
            } catch (IOException e) {
                close(client.socket);
            }
        }
    }

    private void drop() {
        for (Client client : clients) {
            close(client.socket);
        }
    }

    private void print(String line) {
        log.println(line);  // println is atomic, so lines never mix
        log.flush();
    }

    // packet data from Strings (writeUTF) and Integers (writeInt)
    private static byte[] payload(Object... parts) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (Object part : parts) {
                if (part instanceof String) {
                    out.writeUTF((String) part);
                } else {
                    out.writeInt((Integer) part);
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return bytes.toByteArray();
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    private static void close(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }

    // one connected client, read in its own thread
    private class Client implements Runnable {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;
        byte[] key;  // null until the key packet has gone out
        int readPos;
        int writePos;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new DataOutputStream(socket.getOutputStream());
        }

        synchronized void send(byte type, byte[] data) throws IOException {
            byte[] frame = new byte[data.length + 3];
            frame[0] = type;
            frame[1] = (byte) (data.length >> 8);
            frame[2] = (byte) data.length;
            System.arraycopy(data, 0, frame, 3, data.length);
            for (int i = 0; key != null && i < frame.length; i++) {
                frame[i] ^= key[writePos];
                writePos = (writePos + 1) % key.length;
            }
            out.write(frame);
            out.flush();
        }

        // reads and decrypts one byte
        byte next() throws IOException {
            byte result = (byte) (in.readByte() ^ key[readPos]);
            readPos = (readPos + 1) % key.length;
            return result;
        }

        public void run() {
            try {
                while (true) {
                    byte type = next();
                    int length = type == PLAIN_LENGTH
                            ? in.readUnsignedShort()
                            : (next() & 0xFF) << 8 | (next() & 0xFF);
                    byte[] data = new byte[length];
                    for (int i = 0; i < length; i++) {
                        data[i] = next();
                    }
                    handle(type, data);
                }
            } catch (IOException e) {
                print("closed");
            } finally {
                clients.remove(this);
                close(socket);
            }
        }

        void handle(byte type, byte[] data) throws IOException {
            DataInputStream d = new DataInputStream(new ByteArrayInputStream(data));
            if (type == LOGIN) {
                String host = d.readUTF();
                String port = d.readUTF();
                String version = d.readUTF();
                print("login host=" + host + " port=" + port + " version=" + version);
                send(LOGIN_OK, payload(host, 120, 200));
            } else if (type == CHAT) {
                print("chat " + d.readUTF());
            } else if (type == PRIVATE) {
                String to = d.readUTF();
                print("private to=" + to + " text=" + d.readUTF());
            } else {
                print("packet type=" + type + " length=" + data.length);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 19000, System.out);
        server.start();
        System.out.println("listening on " + server.getPort());
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = console.readLine()) != null) {
            server.command(line);
        }
        // stdin closed: keep serving until killed
        Thread.currentThread().join();
    }
}
