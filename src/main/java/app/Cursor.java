package app;

public final class Cursor {

    public int column;
    public int row;
    public int startRow;
    public int life = 3;
    public boolean dead;

    public Cursor(final int column, final int r) {
        this.column = column;
        this.row = r;
        this.startRow = r;
        this.dead = false;
    }
}
