package app;

public final class Res {

    public static String leftButtonText = "Close";
}
