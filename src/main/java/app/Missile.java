package app;

public final class Missile {

    private int state;
    private int targetX;
    private int targetY;
    private int velX;
    private int velY;
    private int posX;
    private int posY;
    private int frame;
    private int timer;
    private static int[] animLengths;

    static {
        Static.regClass(15);
        cinitclone();
    }

    public static void cinitclone() {
        animLengths = new int[]{4, 1, 4};
    }

    public final void update() {
        if (state > 0 && state < 4) {
            // launch arc: rise, slow down sideways, then switch to homing
            posX += velX;
            posY += velY;

            velY += 2;

            if (velX < -2) {
                velX++;
            }

            if (velX > 2) {
                velX--;
            }

            if (velY == 6) {

                if (state == 2) {
                    state = 0;
                } else {
                    state = 4;
                }

                timer = 11;

                velX = MathUtils.scaledCos(MathUtils.atan2(targetY - posY, targetX - posX), timer);
                velY = MathUtils.scaledSin(MathUtils.atan2(targetY - posY, targetX - posX), timer);
            }
        } else {
            final Enemy enemy = (Enemy) GameWorld.enemies.elementAt(0);

            targetX = enemy.x;
            targetY = enemy.y - enemy.hitHalfHeight;


            posX += velX;
            posY += velY;

            ++timer;


            velX = MathUtils.scaledCos(MathUtils.atan2(targetY - posY, targetX - posX), timer);
            velY = MathUtils.scaledSin(MathUtils.atan2(targetY - posY, targetX - posX), timer);


            ++frame;


            if (frame == animLengths[0]) {
                frame = 0;
            }

            if (posX < targetX + enemy.hitHalfWidth) {
                if (posX > targetX - enemy.hitHalfWidth) {
                    if (posY < targetY + enemy.hitHalfHeight) {
                        if (posY > targetY - enemy.hitHalfHeight) {

                            GameWorld.missiles.removeElement(this);
                            return;
                        }
                    }
                }
            }
        }
    }

    public static void clears() {
        animLengths = null;
    }
}
