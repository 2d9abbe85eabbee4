package app;

public final class Session {

    // forgets what the session holds: the player's name and the notices not yet answered
    public static void clear() {
        Enemy.instance().name = null;
        MessageQueue.instance().messages.removeAllElements();
    }
}
