package app;

public final class GameWorld {

    public static final ObjectList effects = new ObjectList();
    public static final ObjectList enemies = new ObjectList();
    public static final ObjectList missiles = new ObjectList();

    static {
        enemies.addElement(Enemy.instance());
    }
}
