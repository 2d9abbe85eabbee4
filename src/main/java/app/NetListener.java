package app;

public interface NetListener {

    boolean onPacket(Packet packet);

    void onRetry();

    void onFail();

    void onReset();
}
