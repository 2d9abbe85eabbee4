package app;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ChatSender {

    private static final ChatSender sender = new ChatSender(NetworkClient.getInstance());

    private NetSession session;

    public ChatSender(final NetSession _session) {
        this.session = _session;
    }

    public static ChatSender getInstance() {
        return sender;
    }

    public static ChatSender instance() {
        return sender;
    }

    public final void login(final String host, final String port, final String version) {
        sendFields(Constants.LOGIN, new String[]{host, port, version});
    }

    public final void sendMessage(final String text) {
        sendFields(Constants.CHAT, new String[]{text});
    }

    // a private message to one player
    public final void send(final String to, final String text) {
        sendFields(Constants.PRIVATE, new String[]{to, text});
    }

    private void sendFields(final byte type, final String[] fields) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);

        try {
            for (int i = 0; i < fields.length; ++i) {
                out.writeUTF(fields[i]);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        session.send(new Packet(type, bytes.toByteArray()));
    }
}
