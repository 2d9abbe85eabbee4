package app;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class Packet {

    public byte type;
    private byte[] data;
    private DataInputStream stream;

    public Packet(final byte type, final byte[] data) {
        this.type = type;
        this.data = data;
    }

    public final byte[] getData() {
        return data;
    }

    // one stream over the data, so successive reads go on where the last one stopped
    public final DataInputStream getStream() {
        if (stream == null) {
            stream = new DataInputStream(new ByteArrayInputStream(data));
        }

        return stream;
    }
}
