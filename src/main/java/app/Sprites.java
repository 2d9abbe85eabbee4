package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprites {

    // the art of 1433 and 1434 is missing: every sprite is a blank placeholder
    private static Image blank;

    public static void draw(final Graphics g, final int id, final int x, final int y, final int transform, final int anchor) {
        if (blank == null) {
            blank = Image.createImage(6, 6);
        }

        g.drawRegion(blank, 0, 0, blank.getWidth(), blank.getHeight(), transform, x, y, anchor);
    }
}
