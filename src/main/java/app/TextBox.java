package app;

import app.main2.Game;
import app.main2.GameListener;

import javax.microedition.lcdui.Graphics;

/**
 * A one-line input field. Letters and digits arrive as their char codes; Backspace and the
 * field's button delete the last character.
 */
public final class TextBox {

    public int x;
    public int y;
    public int width;
    public int height;
    public boolean visible;
    // the field's label
    public String text = "";
    // what has been typed
    public String value = "";
    public Button button = new Button("Delete", Game.getListener(), GameListener.DELETE, this);
    private int maxLength;
    private boolean cursorShown;

    public final void setText(final String _value) {
        this.value = _value;
    }

    public final void setMaxLength(final int _maxLength) {
        this.maxLength = _maxLength;
    }

    public final void delete() {
        if (value.length() > 0) {
            value = value.substring(0, value.length() - 1);
        }
    }

    public final void handleKey(final int keyCode) {
        if (keyCode == -8) {
            delete();
        } else if (keyCode >= 32 && value.length() < maxLength) {
            value = new StringBuffer().append(value).append((char) keyCode).toString();
        }
    }

    public final void update() {
        cursorShown = Game.frameCounter % 10 < 5;
    }

    public final void paint(final Graphics g) {
        g.setColor(0x101020);
        g.fillRect(x, y, width, height);
        g.setColor(visible ? 0xFFFFFF : 0x808080);
        g.drawRect(x, y, width - 1, height - 1);

        Fonts.font.drawText(g, visible && cursorShown ? new StringBuffer().append(value).append("|").toString() : value, x + 3, y + 2, Graphics.TOP | Graphics.LEFT);
    }
}
