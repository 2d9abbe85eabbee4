package app;

import app.main2.Game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest {

    private static final byte[] KEY = {5, 9, 12};

    @Test
    public void theFormLogsInThroughConnectTask() throws Exception {
        Emulator.login();

        assertEquals("ann", Enemy.instance().name);
        assertEquals(Game.WORLD, Game.state);
        assertTrue(Game.currentScreen instanceof MessageScreen);
    }

    @Test
    public void theReaderDecodesTheChainedKeyThenDecryptsTypeLengthAndData() throws Exception {
        final ByteArrayOutputStream wire = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(wire);
        out.write(new byte[]{-27, 0, 4, 3, KEY[0], (byte) (KEY[1] ^ KEY[0]), (byte) (KEY[2] ^ KEY[1])});
        final byte[] frame = {Constants.NOTICE, 0, 2, 'h', 'i'};
        for (int i = 0; i < frame.length; ++i) {
            out.writeByte(frame[i] ^ KEY[i % KEY.length]);
        }

        final NetworkClient client = new NetworkClient();
        final Packet[] received = new Packet[1];
        client.input = new DataInputStream(new ByteArrayInputStream(wire.toByteArray()));
        client.connected = true;
        client.listener = new NetListener() {
            public boolean onPacket(final Packet packet) {
                received[0] = packet;
                return true;
            }

            public void onRetry() {
            }

            public void onFail() {
            }

            public void onReset() {
            }
        };
        new PacketReader(client).run();

        assertArrayEquals(KEY, client.key);
        assertEquals(Constants.NOTICE, received[0].type);
        assertArrayEquals(new byte[]{'h', 'i'}, received[0].getData());
    }

    @Test
    public void theWriterEncryptsAllButTheLengthOfMinus31() throws Exception {
        final ByteArrayOutputStream wire = new ByteArrayOutputStream();
        final NetworkClient client = new NetworkClient();
        client.key = KEY;
        client.output = new DataOutputStream(wire);
        NetworkClient.setEncrypted(client, true);

        NetworkClient.sendPacket(client, new Packet((byte) 2, new byte[]{1}));
        NetworkClient.sendPacket(client, new Packet((byte) -31, new byte[]{1}));

        assertArrayEquals(new byte[]{2 ^ 5, 0 ^ 9, 1 ^ 12, 1 ^ 5, -31 ^ 9, 0, 1, 1 ^ 12}, wire.toByteArray());
    }
}
