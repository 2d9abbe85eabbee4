package app;

public final class MessageQueue {

    private static final MessageQueue queue = new MessageQueue();

    // notice texts from the server, waiting for GreetingThread
    public final ObjectList messages = new ObjectList();

    public static MessageQueue instance() {
        return queue;
    }
}
