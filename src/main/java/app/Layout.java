package app;

public final class Layout {

    // height of a text line with its padding
    public static int pad = 16;

    // room kept under the text boxes for the buttons
    public static int bottom = 26;
}
