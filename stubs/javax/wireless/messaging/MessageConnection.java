// Stand-in for the WMA (JSR 120) API, which no registry serves: only what the project calls.
// The host has no SMS gateway, so Connector.open("sms://...") never hands one of these out.
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {

    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message message) throws IOException;
}
