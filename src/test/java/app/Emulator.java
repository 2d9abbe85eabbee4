package app;

import app.main2.Game;
import app.main2.GameMidlet;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.function.BooleanSupplier;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import server.GameServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the MIDlet once per test run in MicroEmulator's headless host, against the stand-in
 * server, and drives it with the host's own key events.
 */
public final class Emulator {

    public static GameServer server;
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    public static synchronized void startServer() throws Exception {
        if (server == null) {
            server = new GameServer(0, new PrintStream(log, true, "UTF-8"));
            server.start();
            System.setProperty("game.server", "localhost:" + server.getPort());
        }
    }

    public static synchronized void start() throws Exception {
        if (GameMidlet.midlet == null) {
            startServer();
            Headless.main(new String[]{"--usesystemclassloader", "app.main2.GameMidlet"});
            waitFor(() -> Game.currentScreen != null);
        }
    }

    // logs in through the form, as a user does, unless the player is logged in already
    public static synchronized void login() throws Exception {
        start();
        if (Enemy.instance().name == null) {
            final int mark = mark();
            press("ann");
            press(-2);
            press("pw");
            press(-5);
            awaitLog(mark, "login host=ann port=pw version=1.4.8");
            waitFor(() -> Game.currentScreen instanceof MessageScreen);
        }
    }

    public static void press(final String text) throws InterruptedException {
        for (int i = 0; i < text.length(); ++i) {
            MIDletBridge.getMIDletAccess(GameMidlet.midlet).getDisplayAccess().keyPressed(text.charAt(i));
        }
        Thread.sleep(120L);
    }

    public static void press(final int keyCode) throws InterruptedException {
        MIDletBridge.getMIDletAccess(GameMidlet.midlet).getDisplayAccess().keyPressed(keyCode);
        // a frame or two, so that the game loop sees the key
        Thread.sleep(120L);
    }

    public static int mark() {
        return log.size();
    }

    public static String logSince(final int mark) throws UnsupportedEncodingException {
        return new String(log.toByteArray(), "UTF-8").substring(mark);
    }

    public static void awaitLog(final int mark, final String text) throws Exception {
        waitFor(() -> {
            try {
                return logSince(mark).contains(text);
            } catch (UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    public static void waitFor(final BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); ++i) {
            Thread.sleep(100L);
        }
        assertTrue(condition.getAsBoolean());
    }
}
