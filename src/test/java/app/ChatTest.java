package app;

import app.main2.Game;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChatTest {

    @Test
    public void typedMessagesGoOutInOrderAndTheLeftButtonClosesTheScreen() throws Exception {
        Emulator.login();
        final int mark = Emulator.mark();

        Emulator.press("first");
        Emulator.press(-5);
        Emulator.press("second");
        Emulator.press(-5);

        Emulator.awaitLog(mark, "chat second");
        assertTrue(Emulator.logSince(mark).startsWith("chat first"));
        assertEquals("second", Messages.message);

        final MessageScreen chat = (MessageScreen) Game.currentScreen;
        Emulator.press("0123456789012345678901234567890123456789+");
        assertEquals("0123456789012345678901234567890123456789", chat.textBox.value);

        Emulator.press(-6);
        assertNull(Game.currentScreen);
    }
}
