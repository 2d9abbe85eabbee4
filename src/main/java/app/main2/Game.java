package app.main2;

import app.Box;
import app.BaseScreen;
import app.Effect;
import app.Fonts;
import app.GameWorld;
import app.Missile;
import app.NetworkClient;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game canvas. Each frame the current screen and the world update, then all is painted.
 */
public final class Game extends Canvas implements Runnable {

    public static final int LOGIN = 0;
    public static final int LOADING = 1;
    public static final int WORLD = 2;

    public static int frameCounter;
    public static int screenWidth;
    public static int screenHeight;
    public static BaseScreen currentScreen;
    public static final Box box = new Box();
    // 2 = up, 8 = down
    public static final boolean[] keys = new boolean[10];
    public static boolean touching;
    public static boolean pressed;
    public static boolean released;
    public static int state = LOGIN;
    // the state that restart() shows while logging in
    public static int nextState = LOADING;
    public static boolean hideHints;
    private static int pointerX;
    private static int pointerY;
    private static GameListener listener;

    public Game() {
        setFullScreenMode(true);

        screenWidth = getWidth();
        screenHeight = getHeight();

        listener = new GameListener();

        NetworkClient.getInstance().listener = listener;

        listener.showLogin("Log in");
    }

    public static void load() {
        // the settings: the game server's address, given to the host as a system property
        NetworkClient.host = System.getProperty("game.server");
    }

    public static void restart() {
        state = nextState;
        currentScreen = null;
    }

    public static GameListener getListener() {
        return listener;
    }

    public static boolean hitTest(final int x, final int y, final int w, final int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public final void run() {
        while (true) {
            ++frameCounter;

            final BaseScreen screen = currentScreen;

            if (screen != null) {
                screen.update();
            }

            for (int i = GameWorld.effects.size() - 1; i >= 0; --i) {
                ((Effect) GameWorld.effects.elementAt(i)).update();
            }

            for (int i = GameWorld.missiles.size() - 1; i >= 0; --i) {
                ((Missile) GameWorld.missiles.elementAt(i)).update();
            }

            // a key counts for the frame after it was pressed
            for (int i = 0; i < keys.length; ++i) {
                keys[i] = false;
            }

            if (released) {
                touching = false;
                pressed = false;
                released = false;
            }

            repaint();
            serviceRepaints();

            try {
                Thread.sleep(50L);
            } catch (InterruptedException ex) {
            }
        }
    }

    protected final void paint(final Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);

        if (state == LOADING) {
            Fonts.font.drawText(g, "Loading", screenWidth / 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
        }

        for (int i = 0; i < GameWorld.effects.size(); ++i) {
            ((Effect) GameWorld.effects.elementAt(i)).paint(g);
        }

        final BaseScreen screen = currentScreen;

        if (screen != null) {
            screen.paint(g);
        }
    }

    protected final void keyPressed(final int keyCode) {
        if (keyCode == -1) {
            keys[2] = true;
        } else if (keyCode == -2) {
            keys[8] = true;
        }

        final BaseScreen screen = currentScreen;

        if (screen != null) {
            screen.handleKey(keyCode);
        } else if (keyCode == -6 && state == WORLD) {
            listener.showChat();
        }
    }

    protected final void pointerPressed(final int x, final int y) {
        pointerX = x;
        pointerY = y;
        touching = true;
        pressed = true;
    }

    protected final void pointerReleased(final int x, final int y) {
        released = true;
    }
}
