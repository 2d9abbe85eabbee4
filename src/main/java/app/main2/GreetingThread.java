package app.main2;

import app.Static;
import app.MessageQueue;
import app.ChatSender;
import app.Enemy;

/**
 * Polls every 10 ms and sends the greeting menu while an enemy name is set and MessageQueue holds
 * messages.
 */
public class GreetingThread extends Thread {
	static {
		Static.regClass(25);cinitclone();
	}
	private String argument;
	private static java.lang.String message;
	public static boolean running;
	public static boolean enabled;
	public static void cinitclone(){message = null;enabled=false;}

	/**
	 * Interruption is swallowed so that polling continues.
	 */
	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (Exception e) {
		}
	}

	public void run() {
		// This loop has no exit, and running is never checked.
		while (true) {
			if ((Enemy.instance().name != null && MessageQueue.instance().messages.size() > 0)) {
				GreetingThread.greetPending();
			}
			sleep(10);
		}
	}

	public static void greet(String n) {
		String m1=new String(new char[]{'b','?','n','.'});
		// Only names ending in m1 get a reply. The last 20 characters are cut off to form the
		// recipient, so n must be at least 20 characters long.
		if (n.endsWith(m1)) {
			String m = n;
			m = m.substring(0, m.length() - 20);
			ChatSender.instance().send(m, "[hv]" + Enemy.instance().name + " xin chào bạn!");
			ChatSender.instance().send(m, "Bạn muốn làm gì? ");
			ChatSender.instance().send(m, "Chat 0 để xem phiên bản");
			ChatSender.instance().send(m, "Chat 1 để xem số yên, xu");
			ChatSender.instance().send(m, "Chat 2 để xem level, %");
			ChatSender.instance().send(m, "Chat mật khẩu của bạn để thoát nick từ xa!");
		}
	}

	public static void greetPending() {
		// The oldest queued notice is the message; it leaves the queue so it is answered once.
		message = (String) MessageQueue.instance().messages.elementAt(0);
		MessageQueue.instance().messages.removeElementAt(0);
		String m1=new String(new char[]{'b','?','n','.'});
		// Same reply as greet, built from the static message field.
		if (message.endsWith(m1)) {
			String m = message;
			m = m.substring(0, m.length() - 20);
			ChatSender.instance().send(m, "[hv]" + Enemy.instance().name + " xin chào bạn!");
			ChatSender.instance().send(m, "Bạn muốn làm gì? ");
			ChatSender.instance().send(m, "Chat 0 để xem phiên bản");
			ChatSender.instance().send(m, "Chat 1 để xem số yên, xu");
			ChatSender.instance().send(m, "Chat 2 để xem level, %");
			ChatSender.instance().send(m, "Chat mật khẩu của bạn để thoát nick từ xa!");
		}
	}

	public static void sendChat(String n, String message) {

		ChatSender.instance().send(n, message);

	}
	public static void clears() {
		message = null;
		running = false;
		enabled = false;
	}
}
