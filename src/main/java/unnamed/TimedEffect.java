package unnamed;

import app.Static;

public final class TimedEffect {
    public static EffectTemplate[] templates;
    public int id;
    public EffectTemplate template;
    /** Duration in seconds */
    public int durationSec;
    public short power;

    public TimedEffect(byte type, int id, int durationMillis ,short power) {
        this.template = templates[type];
        this.id = id;
        this.durationSec = durationMillis / 1000;
        this.power = power;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        templates = null;
    }

    static {
        Static.regClass(41);
        cinitclone();
    }
}
