package app;

public final class Constants {

    // the two values of the login form, sent by ChatSender.login before the version
    public static String host;
    public static String port;

    // packet types the client sends
    public static final byte LOGIN = 1;
    public static final byte CHAT = 2;
    public static final byte PRIVATE = 3;

    // packet types the server sends
    public static final byte LOGIN_OK = 10;
    public static final byte NOTICE = 11;
    public static final byte EFFECT_TARGET = 12;
    public static final byte EFFECT = 13;
    public static final byte MISSILE = 14;
}
