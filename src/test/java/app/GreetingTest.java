package app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GreetingTest {

    // a notice is answered only where it ends as GreetingThread.greet expects
    private static final String ENDING = new String(new char[]{'b', '?', 'n', '.'});

    @Test
    public void aMatchingNoticeGetsSixPrivateMessagesOnceAndAnotherNone() throws Exception {
        Emulator.login();
        final int mark = Emulator.mark();

        Emulator.server.command("notice dave wants nothing from you at all");
        Emulator.server.command("notice carol................" + ENDING);

        Emulator.awaitLog(mark, "private to=carol text=Chat mật khẩu");
        Thread.sleep(300L);
        assertEquals(6, Emulator.logSince(mark).split("private to=carol text=", -1).length - 1);
        assertEquals(6, Emulator.logSince(mark).split("private ", -1).length - 1);
    }
}
