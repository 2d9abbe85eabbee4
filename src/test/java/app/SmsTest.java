package app;

import app.main2.Game;

import java.lang.reflect.Field;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

public class SmsTest {

    @Test
    public void anSmsTheHostCannotSendEndsInTheNotSentText() throws Exception {
        Emulator.start();

        Utils.sendSms("NAP 100", (short) 8777);

        Emulator.waitFor(() -> Game.currentScreen instanceof MessageScreen);
        final Field lines = MessageScreen.class.getDeclaredField("lines");
        lines.setAccessible(true);
        assertArrayEquals(new String[]{"SMS not sent"}, (String[]) lines.get(Game.currentScreen));
    }
}
