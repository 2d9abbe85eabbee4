package app;

import java.io.IOException;

public final class PacketReader implements Runnable {

    private NetworkClient client;

    PacketReader(final NetworkClient _client) {
        this.client = _client;
    }

    public final void run() {
        try {
            while (client.connected) {
                byte type = client.input.readByte();

                if (NetworkClient.isEncrypted(client)) {
                    type = NetworkClient.decryptByte(client, type);
                }

                int length;

                // type -32 announces a packet with a 4-byte length
                if (type == -32) {
                    type = client.input.readByte();

                    if (NetworkClient.isEncrypted(client)) {
                        type = NetworkClient.decryptByte(client, type);
                    }

                    length = ((NetworkClient.decryptByte(client, client.input.readByte()) & 0xFF) << 24) | ((NetworkClient.decryptByte(client, client.input.readByte()) & 0xFF) << 16) | ((NetworkClient.decryptByte(client, client.input.readByte()) & 0xFF) << 8) | NetworkClient.decryptByte(client, client.input.readByte()) & 0xFF;
                } else if (NetworkClient.isEncrypted(client)) {
                    final byte first = client.input.readByte();
                    final byte second = client.input.readByte();

                    length = ((NetworkClient.decryptByte(client, first) & 0xFF) << 8) | (NetworkClient.decryptByte(client, second) & 0xFF);
                } else {
                    length = client.input.readUnsignedShort();
                }

                final byte[] data = new byte[length];

                int offset = 0;

                int bytesReadInStep = 0;

                while (bytesReadInStep != -1 && offset < length) {
                    bytesReadInStep = client.input.read(data, offset, length - offset);

                    if (bytesReadInStep > 0) {
                        offset += bytesReadInStep;

                        client.receivedBytes = client.receivedBytes + offset + 5;

                        final int totalBytes = client.receivedBytes + client.sentBytes;

                        client.traffic = new StringBuffer().append(totalBytes / 1024).append(".").append(totalBytes % 1024 / 102).append("Kb").toString();
                    }
                }

                if (NetworkClient.isEncrypted(client)) {
                    for (int i = 0; i < data.length; ++i) {
                        data[i] = NetworkClient.decryptByte(client, data[i]);
                    }
                }

                final Packet packet = new Packet(type, data);

                if (packet.type == -27) {
                    readKeyExchange(packet);
                } else {
                    client.listener.onPacket(packet);
                }
            }
        } catch (Exception ex) {
            if (client.connected) {

                if (client.socket != null) {
                    NetworkClient.closeConnection(client);
                }

                if (client.listener != null) {

                    if (System.currentTimeMillis() - NetworkClient.getLastTime(client) > 500L) {
                        client.listener.onFail();
                    } else {
                        client.listener.onRetry();
                    }
                }
            }
        }
    }

    // the key arrives chained: each byte is XORed with the previous decoded one
    private void readKeyExchange(final Packet packet) throws IOException {
        final int keyLength = packet.getStream().readByte();

        client.key = new byte[keyLength];

        for (int i = 0; i < keyLength; ++i) {
            client.key[i] = packet.getStream().readByte();
        }

        for (int i = 0; i < client.key.length - 1; ++i) {
            client.key[i + 1] ^= client.key[i];
        }

        NetworkClient.setEncrypted(client, true);
    }
}
