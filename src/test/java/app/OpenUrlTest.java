package app;

import app.main2.GameMidlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

import static org.junit.Assert.assertNotSame;

public class OpenUrlTest {

    @Test
    public void theUrlGoesToTheHostAndTheMidletCloses() throws Exception {
        Emulator.start();
        final StringBuffer shown = new StringBuffer();
        Message.addListener((level, title, text, cause) -> shown.append(text));

        Utils.openUrl("http://localhost/top-up");

        Emulator.waitFor(() -> shown.indexOf("http://localhost/top-up") >= 0);
        assertNotSame(GameMidlet.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
