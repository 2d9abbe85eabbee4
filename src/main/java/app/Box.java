package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws a framed box with lines of text in it.
 */
public final class Box {

    public final void draw(final Graphics g, final int x, final int y, final int w, final int h, final String[] lines, final Image icon) {
        g.setColor(0x202848);
        g.fillRect(x, y, w, h);
        g.setColor(0xFFFFFF);
        g.drawRect(x, y, w - 1, h - 1);

        if (icon != null) {
            g.drawImage(icon, x + 5, y + 5, Graphics.TOP | Graphics.LEFT);
        }

        for (int i = 0; i < lines.length; ++i) {
            Fonts.font.drawText(g, lines[i], x + 10, y + 5 + i * Fonts.font.height(), Graphics.TOP | Graphics.LEFT);
        }
    }
}
