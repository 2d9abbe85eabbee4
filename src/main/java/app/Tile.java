package app;

public final class Tile {

    public byte offsetX;
    public byte offsetY;
    public short tileId;
}
