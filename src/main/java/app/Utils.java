package app;

import app.main2.GameMidlet;
import app.main2.Game;

import java.io.DataInputStream;
import java.util.Random;

public final class Utils {

    private static Random random;

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void cinitclone() {
        random = new Random();
    }

    public static int randomBelow(final int bound) {
        return random.nextInt(bound);
    }

    public static int randomOffset() {
        return -7 + random.nextInt(14);
    }

    public static byte[] readPacketBytes(final Packet packet) {
        try {
            byte[] data = new byte[packet.getStream().readInt()];

            packet.getStream().read(data);

            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static byte[] readPacketData(final Packet packet) {
        try {
            byte[] data = new byte[packet.getStream().readInt()];

            packet.getStream().read(data);

            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static byte[] readStreamBytes(final DataInputStream stream) {
        try {
            byte[] data = new byte[stream.readInt()];

            stream.read(data);

            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static String replaceAll(String source, final String find, final String replace) {
        final StringBuffer sb = new StringBuffer();

        while (true) {
            int pos = source.indexOf(find);

            if (pos == -1) {
                break;
            }

            sb.append(new StringBuffer().append(source.substring(0, pos)).append(replace).toString());

            source = source.substring(pos + find.length());
        }

        sb.append(source);

        return sb.toString();
    }

    // inserts a "." between every group of three digits
    public static String formatGrouped(String number) {
        String result = "";

        String sign = "";

        if (number.equals("")) {
            return result;
        }

        if (number.charAt(0) == '-') {
            sign = "-";

            number = number.substring(1);
        }

        for (int i = number.length() - 1; i >= 0; --i) {

            if ((number.length() - 1 - i) % 3 == 0 && number.length() - 1 - i > 0) {

                result = new StringBuffer().append(number.charAt(i)).append(".").append(result).toString();
            } else {

                result = new StringBuffer().append(number.charAt(i)).append(result).toString();
            }
        }

        return new StringBuffer().append(sign).append(result).toString();
    }

    public static void sendSms(final String destination, final short port) {
        Sms.send(destination, new StringBuffer().append("sms://").append(port).toString(), new Button("", Game.getListener(), 88827, null), new Button("", Game.getListener(), 88828, null));
    }

    public static void openUrl(final String s) {
        try {
            GameMidlet.midlet.platformRequest(s);
        } catch (Exception ex) {

            ex.printStackTrace();
        } finally {


            GameMidlet.midlet.notifyDestroyed();
        }
    }

    public static String formatDuration(int seconds) {
        int minutes = 0;
        int hours = 0;
        int days = 0;

        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }

        if (minutes >= 60) {
            final int t = minutes;

            hours = t / 60;
            minutes = t % 60;
        }

        if (hours >= 24) {
            final int t = hours;

            days = t / 24;
            hours = t % 24;
        }

        String result = "";

        if (days > 0) {
            result = new StringBuffer().append(result).append(days).toString();

            result = new StringBuffer().append(result).append("d").toString();
            result = new StringBuffer().append(result).append(hours).append("h").toString();
        } else if (hours > 0) {
            result = new StringBuffer().append(result).append(hours).toString();

            result = new StringBuffer().append(result).append("h").toString();
            result = new StringBuffer().append(result).append(minutes).append("'").toString();
        } else {
            if (minutes > 9) {
                result = new StringBuffer().append(result).append(minutes).toString();
            } else {
                result = new StringBuffer().append(result).append("0").append(minutes).toString();
            }

            result = new StringBuffer().append(result).append(":").toString();


            if (seconds > 9) {
                result = new StringBuffer().append(result).append(seconds).toString();
            } else {
                result = new StringBuffer().append(result).append("0").append(seconds).toString();
            }
        }

        return result;
    }

    public static String[] splitString(String text, final String separator) {
        final ObjectList pieces = new ObjectList();

        int pos = text.indexOf(separator);

        while (pos >= 0) {
            pieces.addElement(text.substring(0, pos));

            text = text.substring(pos + separator.length());

            pos = text.indexOf(separator);
        }

        pieces.addElement(text);

        final String[] result = new String[pieces.size()];

        if (pieces.size() > 0) {
            for (int i = 0; i < pieces.size(); ++i) {
                result[i] = (String) pieces.elementAt(i);
            }

            return result;
        }

        return result;
    }

    public static void clears() {
        random = null;
    }
}
