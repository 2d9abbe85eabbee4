package app;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Fonts {

    public static final Fonts font = new Fonts(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

    private Font face;

    private Fonts(final Font _face) {
        this.face = _face;
    }

    public final int width(final String text) {
        return face.stringWidth(text);
    }

    public final int height() {
        return face.getHeight();
    }

    // breaks the text between words into lines no wider than maxWidth, where a word allows it
    public final ObjectList wrapLines(final String text, final int maxWidth) {
        final ObjectList lines = new ObjectList();
        final String[] words = Utils.splitString(text, " ");

        String line = words[0];

        for (int i = 1; i < words.length; ++i) {
            final String longer = new StringBuffer().append(line).append(" ").append(words[i]).toString();

            if (width(longer) > maxWidth) {
                lines.addElement(line);

                line = words[i];
            } else {
                line = longer;
            }
        }

        lines.addElement(line);

        return lines;
    }

    public final String[] wrap(final String text, final int maxWidth) {
        final ObjectList lines = wrapLines(text, maxWidth);
        final String[] result = new String[lines.size()];

        lines.copyInto(result);

        return result;
    }

    public final void drawText(final Graphics g, final String text, final int x, final int y, final int anchor) {
        g.setFont(face);
        g.setColor(0xFFFFFF);
        g.drawString(text, x, y, anchor);
    }
}
