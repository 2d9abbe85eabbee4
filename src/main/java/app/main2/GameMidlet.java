package app.main2;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: shows the game canvas and sets its loop going.
 */
public final class GameMidlet extends MIDlet {

    public static GameMidlet midlet;
    public static String version = "1.4.8";

    protected final void startApp() {
        if (midlet == null) {
            midlet = this;

            final Game game = new Game();

            Display.getDisplay(this).setCurrent(game);

            new Thread(game).start();
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(final boolean unconditional) {
    }
}
