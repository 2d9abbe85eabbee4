package app;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends a text through WMA in its own thread, then presses the sent or the failed button.
 */
public final class Sms implements Runnable {

    private String text;
    private String url;
    private Button sentButton;
    private Button failButton;

    private Sms(final String _text, final String _url, final Button _sentButton, final Button _failButton) {
        this.text = _text;
        this.url = _url;
        this.sentButton = _sentButton;
        this.failButton = _failButton;
    }

    public static void send(final String text, final String url, final Button sentButton, final Button failButton) {
        new Thread(new Sms(text, url, sentButton, failButton)).start();
    }

    public final void run() {
        try {
            final MessageConnection connection = (MessageConnection) Connector.open(url);
            final TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);

            message.setPayloadText(text);
            connection.send(message);
            connection.close();
        } catch (Exception ex) {
            ex.printStackTrace();

            failButton.press();

            return;
        }

        sentButton.press();
    }
}
