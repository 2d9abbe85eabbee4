package app;

import app.main2.Game;

public final class ConnectTask implements Runnable {

    private NetworkClient client;

    ConnectTask(final NetworkClient _client) {
        this.client = _client;
    }

    public final void run() {
        try {

            Game.load();

            client.connect(NetworkClient.host);

            ChatSender.getInstance().login(Constants.host, Constants.port, "1.4.8");

            NetworkClient.waitForSignal();

            ChatSender.getInstance().sendMessage(Messages.message);

        } catch (Exception ex) {
        }
    }
}
