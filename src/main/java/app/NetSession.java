package app;

public interface NetSession {

    void send(Packet packet);
}
