package unnamed;

import app.ChatSender;
import app.Emulator;
import app.Enemy;
import app.GameWorld;
import app.NetListener;
import app.Packet;
import app.main2.Game;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SecondRenditionTest {

    @Test
    public void theMenuBarWrapsAroundAndAddsItemsWithTheHintUnlessHidden() {
        final MenuBar bar = new MenuBar();
        assertEquals(4, bar.items.size());
        assertEquals(3, bar.findItem(Texts.thirdMenuTexts[0]).lines.size());

        bar.selectPrevious();
        assertSame(bar.items.elementAt(3), bar.getSelected());
        bar.selectNext();
        assertEquals(0, bar.selectedIndex);

        bar.setItemText("Extra", "value", "note");
        assertEquals("c2" + Texts.hintText, bar.findItem("Extra").lines.elementAt(0));
        assertEquals("value", bar.findItem("Extra").value);
        Game.hideHints = true;
        bar.setItemText("Quiet", "value", "note");
        assertEquals(0, bar.findItem("Quiet").lines.size());
        bar.setItemText("Quiet", "other", "note");
        assertEquals(6, bar.items.size());

        bar.addTag("t");
        bar.addTag("t");
        assertEquals(1, bar.tags.size());
        bar.removeTag("t");
        assertFalse(bar.hasTag("t"));
    }

    @Test
    public void theMissileHomesInOnThePlayer() {
        Enemy.instance().x = 100;
        Enemy.instance().y = 60;
        final Missile missile = new Missile();
        GameWorld.missiles.addElement(missile);

        for (int i = 0; i < 30; ++i) {
            missile.update();
        }

        assertFalse(GameWorld.missiles.contains(missile));
    }

    @Test
    public void blocksAreReadWholeAndNumbersFormatted() throws Exception {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(5000);
        out.write(new byte[5000]);
        out.writeInt(-1);

        final Packet packet = new Packet((byte) 0, bytes.toByteArray());
        assertEquals(5000, Utils.readBlock(packet).length);
        assertEquals(null, Utils.readChunk(packet));

        assertEquals("-1.234.567", Utils.formatThousands("-1234567"));
        assertEquals("1d2h", Utils.formatTime(93600));
        assertEquals("01:05", Utils.formatTime(65));
        assertArrayEquals(new String[]{"a", "", "b"}, Utils.splitString("a,,b", ","));
    }

    @Test
    public void theConnectionTakesTheKeyAndSendsAPacketTheServerReads() throws Exception {
        Emulator.startServer();
        final NetworkConnection connection = NetworkConnection.getInstance();
        connection.listener = new NetListener() {
            public boolean onPacket(final Packet packet) {
                return false;
            }

            public void onRetry() {
            }

            public void onFail() {
            }

            public void onReset() {
            }
        };
        final int mark = Emulator.mark();

        connection.connect(System.getProperty("game.server"));
        new ChatSender(connection).sendMessage("from the second rendition");

        Emulator.awaitLog(mark, "chat from the second rendition");
        assertTrue(NetworkConnection.isEncrypted(connection));
    }
}
