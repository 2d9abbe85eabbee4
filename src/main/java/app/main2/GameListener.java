package app.main2;

import app.Button;
import app.ChatSender;
import app.Constants;
import app.Effect;
import app.Enemy;
import app.GameWorld;
import app.MessageQueue;
import app.MessageScreen;
import app.Messages;
import app.Missile;
import app.NetListener;
import app.NetworkClient;
import app.Packet;
import app.PairInputScreen;
import app.TextBox;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Handles the server's packets and the connection's ups and downs, and the buttons' presses.
 */
public final class GameListener implements NetListener {

    public static final int LOGIN = 1;
    public static final int SEND = 2;
    public static final int DELETE = 3;
    public static final int CLOSE = 8882;
    public static final int SMS_SENT = 88827;
    public static final int SMS_FAILED = 88828;

    private MessageScreen chat;

    public final void showLogin(final String text) {
        final PairInputScreen form = new PairInputScreen();

        form.setLabels("Host", "Port");
        form.showText(text, null, new Button("Login", this, LOGIN, form), 20, 20);

        Game.state = Game.LOGIN;
    }

    public final void showChat() {
        showMessage("Chat", new Button("Send", this, SEND, null), 40);
    }

    private void showMessage(final String text, final Button button, final int maxLength) {
        if (chat == null) {
            chat = new MessageScreen();
        }

        chat.show(text, button, maxLength);
    }

    public final void action(final int id, final Object param) {
        if (id == LOGIN) {
            final PairInputScreen form = (PairInputScreen) param;

            Constants.host = form.firstField.value;
            Constants.port = form.secondField.value;

            NetworkClient.getInstance().reconnect();
        } else if (id == SEND) {
            Messages.message = chat.textBox.value;

            ChatSender.getInstance().sendMessage(Messages.message);

            chat.textBox.setText("");
        } else if (id == DELETE) {
            ((TextBox) param).delete();
        } else if (id == CLOSE) {
            Game.currentScreen = null;
        } else if (id == SMS_SENT) {
            showMessage("SMS sent", null, 0);
        } else if (id == SMS_FAILED) {
            showMessage("SMS not sent", null, 0);
        }
    }

    public final boolean onPacket(final Packet packet) {
        final DataInputStream in = packet.getStream();

        try {
            if (packet.type == Constants.LOGIN_OK) {
                final Enemy player = Enemy.instance();

                player.name = in.readUTF();
                player.x = in.readInt();
                player.y = in.readInt();

                NetworkClient.wakeWaiters();

                Game.state = Game.WORLD;

                showChat();

                if (!GreetingThread.running) {
                    GreetingThread.running = true;

                    new GreetingThread().start();
                }
            } else if (packet.type == Constants.NOTICE) {
                MessageQueue.instance().messages.addElement(in.readUTF());
            } else if (packet.type == Constants.EFFECT_TARGET) {
                GameWorld.effects.addElement(new Effect(in.readInt(), in.readInt(), Enemy.instance()));
            } else if (packet.type == Constants.EFFECT) {
                GameWorld.effects.addElement(new Effect(in.readInt(), in.readInt()));
            } else if (packet.type == Constants.MISSILE) {
                GameWorld.missiles.addElement(new Missile());
            } else {
                return false;
            }
        } catch (IOException ex) {
            ex.printStackTrace();

            return false;
        }

        return true;
    }

    // the connection dropped: log in again with the same values
    public final void onRetry() {
        NetworkClient.getInstance().reconnect();
    }

    public final void onFail() {
        NetworkClient.getInstance().reconnect();
    }

    // the connect itself failed: back to the form, which tells why
    public final void onReset() {
        showLogin("Cannot reach the server");
    }
}
