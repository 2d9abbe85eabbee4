package app;

public final class Messages {

    // the last chat message sent; every later login sends it again
    public static String message;
}
