package app;

public final class Enemy {

    private static final Enemy player = new Enemy();

    public String name;
    public int x;
    public int y;
    public int height = 40;
    public int hitHalfWidth = 10;
    public int hitHalfHeight = 20;

    // the player, also element 0 of GameWorld.enemies
    public static Enemy instance() {
        return player;
    }
}
