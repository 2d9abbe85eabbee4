package unnamed;

import app.ChatSender;
import app.Constants;
import app.Messages;
import app.NetworkClient;
import app.main2.Game;
import app.main2.GameMidlet;

/**
 * Logs a NetworkConnection in again after it was closed, as app.ConnectTask does for NetworkClient.
 */
public final class DisconnectTask implements Runnable {

    private NetworkConnection connection;

    DisconnectTask(final NetworkConnection _connection) {
        this.connection = _connection;
    }

    public final void run() {
        try {
            Game.load();

            connection.connect(NetworkClient.host);

            final ChatSender sender = new ChatSender(connection);

            sender.login(Constants.host, Constants.port, GameMidlet.version);

            NetworkConnection.awaitNotify();

            sender.sendMessage(Messages.message);
        } catch (Exception ex) {
        }
    }
}
