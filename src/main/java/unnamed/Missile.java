package unnamed;

import app.Enemy;
import app.GameWorld;
import app.MathUtils;
import app.Static;

public final class Missile {
    private static int[] frameSequence;
    private int posX;
    private int posY;
    private int velX;
    private int velY;
    private int frame;
    private int targetX;
    private int targetY;
    private int ticks;
    private int state;

    public final void update() {
        if (this.state > 0 && this.state < 4) {
            this.posX = this.posX + this.velX;
            this.posY = this.posY + this.velY;
            this.velY += 2;
            if (this.velX < -2) {
                this.velX++;
            }
            if (this.velX > 2) {
                this.velX--;
            }
            if (this.velY == 6) {
                if (this.state == 2) {
                    this.state = 0;
                } else {
                    this.state = 4;
                }
                this.ticks = 11;
                this.velX = MathUtils.scaledCos(MathUtils.atan2(this.targetY - this.posY, this.targetX - this.posX), this.ticks);
                this.velY = MathUtils.scaledSin(MathUtils.atan2(this.targetY - this.posY, this.targetX - this.posX), this.ticks);
            }
        } else {
            Enemy player = (Enemy) GameWorld.enemies.elementAt(0);
            this.targetX = player.x;
            this.targetY = player.y - player.hitHalfHeight;
            this.posX = this.posX + this.velX;
            this.posY = this.posY + this.velY;
            this.ticks++;
            this.velX = MathUtils.scaledCos(MathUtils.atan2(this.targetY - this.posY, this.targetX - this.posX), this.ticks);
            this.velY = MathUtils.scaledSin(MathUtils.atan2(this.targetY - this.posY, this.targetX - this.posX), this.ticks);
            this.frame++;
            if (this.frame == frameSequence[0]) {
                this.frame = 0;
            }
            if (this.posX >= this.targetX + player.hitHalfWidth || this.posX <= this.targetX - player.hitHalfWidth) return;
            if (this.posY >= this.targetY + player.hitHalfHeight || this.posY <= this.targetY - player.hitHalfHeight) return;
            GameWorld.missiles.removeElement(this);
        }
    }

    public static void cinitclone() {
        frameSequence = new int[]{4, 1, 4};
    }

    public static void clears() {
        frameSequence = null;
    }

    static {
        Static.regClass(15);
        cinitclone();
    }
}
