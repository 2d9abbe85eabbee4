package app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WorldTest {

    @Test
    public void effectsAndAMissileFromTheServerRemoveThemselvesOnceDone() throws Exception {
        Emulator.login();

        Emulator.server.command("effect 100 250");
        Emulator.server.command("burst 200 150");
        Emulator.server.command("missile");

        Emulator.waitFor(() -> GameWorld.effects.size() == 2 && GameWorld.missiles.size() == 1);
        Emulator.waitFor(() -> GameWorld.effects.size() == 0 && GameWorld.missiles.size() == 0);
    }

    @Test
    public void trigonometryInWholeDegrees() {
        assertEquals(45, MathUtils.atan2(10, 10));
        assertEquals(135, MathUtils.atan2(10, -10));
        assertEquals(225, MathUtils.atan2(-10, -10));
        assertEquals(315, MathUtils.atan2(-10, 10));
        assertEquals(90, MathUtils.atan2(10, 0));
        assertEquals(100, MathUtils.scaledCos(60, 200));
        assertEquals(-1024, MathUtils.sin(270));
        assertEquals(-512, MathUtils.cos(240));
    }
}
