package app;

public final class LevelData {

    public Tile[] tiles;

    public LevelData(final int mapType) {
        if (mapType == 0) {
            tiles = new Tile[8];
        }

        if (mapType == 1) {
            tiles = new Tile[18];
        }

        if (mapType == 2) {
            tiles = new Tile[10];
        }

        if (mapType == 3) {
            tiles = new Tile[2];
        }
    }
}
