package app;

import app.main2.Game;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ReconnectTest {

    @Test
    public void aDroppedConnectionLogsInAgainAndSendsTheLastMessage() throws Exception {
        Emulator.login();
        Emulator.press("again");
        Emulator.press(-5);
        final int mark = Emulator.mark();

        Emulator.server.command("drop");

        Emulator.awaitLog(mark, "chat again");
        assertTrue(Emulator.logSince(mark).contains("connected\nlogin host=ann port=pw version=1.4.8\nchat again"));
    }

    @Test
    public void aFailedConnectEndsOnTheFormWithTheReason() throws Exception {
        Emulator.start();
        final String server = System.getProperty("game.server");
        System.setProperty("game.server", "localhost:1");

        NetworkClient.getInstance().reconnect();

        Emulator.waitFor(() -> Game.currentScreen instanceof PairInputScreen);
        final BaseScreen form = Game.currentScreen;
        Thread.sleep(500L);
        System.setProperty("game.server", server);
        assertSame(form, Game.currentScreen);
        assertEquals(Game.LOGIN, Game.state);
    }
}
