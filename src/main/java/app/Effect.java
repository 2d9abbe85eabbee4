package app;

import app.main2.Game;

import javax.microedition.lcdui.Graphics;

public final class Effect {

    private int[] xs;
    private int[] ys;
    private int originX;
    private int originY;
    private int kind;
    private int phase;
    private Enemy target;
    private int posX;
    private int posY;
    private int lifeTimer;
    private int[] dirs;

    public Effect(final int x, final int y, final Enemy enemy) {
        posX = x;
        posY = y;
        originX = x;
        originY = y - (MathUtils.randomInt(40) + 20);
        phase = 1;
        kind = 1;
        target = enemy;
    }

    public Effect(final int x, final int y) {
        phase = 1;
        kind = 2;
        originX = x;
        originY = y;
        xs = new int[5];
        ys = new int[5];
        dirs = new int[5];
        lifeTimer = 300;

        for (int i = 0; i < xs.length; ++i) {

            xs[i] = MathUtils.randomRange(x - 20, x + 20);

            ys[i] = y - 10;

            dirs[i] = i % 2 == 0 ? 1 : -1;

        }
    }

    public final void update() {
        if (kind == 1) {
            if (target == null) {
                GameWorld.effects.removeElement(this);

                return;
            }

            if (phase == 1) {
                if (posY > originY) {
                    posY -= 2;

                    posX += 1 - Game.frameCounter % 3;
                } else {
                    phase = 2;
                }

                lifeTimer = 100;

                return;
            }

            --lifeTimer;

            // far away on both axes: approach slowly, otherwise close in faster
            if (MathUtils.abs(target.x - posX) >= 50 && MathUtils.abs(target.y - posY) >= 50) {
                posX += (target.x - posX) / 10;
                posY += (target.y - posY) / 10;
            } else {
                posX += (target.x - posX) / 4;
                posY += (target.y - posY) / 4;
            }

            if (lifeTimer < 0) {

                posX = target.x;
                posY = target.y - target.height / 2;

                if (lifeTimer < -5) {
                    GameWorld.effects.removeElement(this);
                }
            } else if (MathUtils.abs(target.x - posX) < 10 && MathUtils.abs(target.y - posY) < 10) {
                GameWorld.effects.removeElement(this);
            }
        } else if (kind == 2) {
            for (int i = 0; i < xs.length; ++i) {
                ys[i] -= Game.frameCounter % 5;

                if (dirs[i] == -1) {
                    --xs[i];
                } else {
                    xs[i]++;
                }

                if (xs[i] <= originX - 20 || xs[i] >= originX + 20) {
                    dirs[i] = -dirs[i];
                }

                if (ys[i] < 0) {
                    GameWorld.effects.removeElement(this);
                }
            }
        }
    }

    public final void paint(final Graphics g) {
        if (kind == 1) {
            if (Game.frameCounter % 5 > 2) {
                Sprites.draw(g, 1433, posX, posY, 0, 3);
            } else {
                Sprites.draw(g, 1434, posX, posY, 0, 3);
            }
        } else {
            for (int i = 0; i < xs.length; ++i) {
                if (Game.frameCounter % 5 > 2) {
                    Sprites.draw(g, 1433, xs[i], ys[i], 0, 3);
                } else {
                    Sprites.draw(g, 1434, xs[i], ys[i], 0, 3);
                }
            }
        }
    }
}
