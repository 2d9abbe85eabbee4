package app;

import app.main2.Game;

import javax.microedition.lcdui.Graphics;

/**
 * A screen with up to three buttons: the left soft key, fire and the right soft key press them,
 * and so does a tap on one.
 */
public class BaseScreen {

    public Button leftButton;
    public Button middleButton;
    public Button rightButton;

    public void paint(final Graphics g) {
        if (leftButton != null) {
            leftButton.paint(g);
        }

        if (middleButton != null) {
            middleButton.paint(g);
        }

        if (rightButton != null) {
            rightButton.paint(g);
        }
    }

    public void handleKey(final int keyCode) {
        if (keyCode == -6 && leftButton != null) {
            leftButton.press();
        } else if (keyCode == -5 && middleButton != null) {
            middleButton.press();
        } else if (keyCode == -7 && rightButton != null) {
            rightButton.press();
        }
    }

    public void update() {
        if (Game.touching && Game.pressed && Game.released) {
            tap(leftButton);
            tap(middleButton);
            tap(rightButton);
        }
    }

    private static void tap(final Button button) {
        if (button != null && Game.hitTest(button.x, button.y, Button.WIDTH, Button.HEIGHT)) {
            button.press();
        }
    }
}
