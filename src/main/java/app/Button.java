package app;

import app.main2.GameListener;

import javax.microedition.lcdui.Graphics;

public final class Button {

    public static final int WIDTH = 70;
    public static final int HEIGHT = 20;

    public String label;
    public int x;
    public int y;
    public int id;
    public Object param;
    private GameListener listener;

    public Button(final String _label, final GameListener _listener, final int _id, final Object _param) {
        this.label = _label;
        this.listener = _listener;
        this.id = _id;
        this.param = _param;
    }

    public final void press() {
        listener.action(id, param);
    }

    public final void paint(final Graphics g) {
        g.setColor(0x404880);
        g.fillRect(x, y, WIDTH, HEIGHT);
        g.setColor(0xFFFFFF);
        g.drawRect(x, y, WIDTH - 1, HEIGHT - 1);

        Fonts.font.drawText(g, label, x + WIDTH / 2, y + 3, Graphics.TOP | Graphics.HCENTER);
    }
}
