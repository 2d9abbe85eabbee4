package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Random;

import app.Button;
import app.ObjectList;
import app.Packet;
import app.Sms;
import app.Static;
import app.main2.Game;
import app.main2.GameMidlet;

public final class Utils {
    private static Random random;

    public static int randomInt(int n) {
        return random.nextInt(n);
    }

    public static int randomJitter() {
        return -7 + random.nextInt(14);
    }

    public static byte[] readBlock(Packet packet) {
        try {
            int remaining = packet.getStream().readInt();
            if (remaining < 0) {
                throw new IllegalArgumentException(String.valueOf(remaining));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(remaining, 4096));
            while (remaining > 0) {
                byte[] chunk = new byte[Math.min(remaining, 4096)];
                int n = packet.getStream().read(chunk);
                if (n <= 0) break;
                out.write(chunk, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] readChunk(Packet packet) {
        try {
            int remaining = packet.getStream().readInt();
            if (remaining < 0) {
                throw new IllegalArgumentException(String.valueOf(remaining));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(remaining, 4096));
            while (remaining > 0) {
                byte[] chunk = new byte[Math.min(remaining, 4096)];
                int n = packet.getStream().read(chunk);
                if (n <= 0) break;
                out.write(chunk, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] readStreamBlock(DataInputStream stream) {
        try {
            int remaining = stream.readInt();
            if (remaining < 0) {
                throw new IllegalArgumentException(String.valueOf(remaining));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(remaining, 4096));
            while (remaining > 0) {
                byte[] chunk = new byte[Math.min(remaining, 4096)];
                int n = stream.read(chunk);
                if (n <= 0) break;
                out.write(chunk, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatThousands(String value) {
        String result = "";
        String sign = "";
        if (value.equals("")) return result;
        if (value.charAt(0) == '-') {
            value = value.substring(1);
            sign = "-";
        }
        int i = value.length() - 1;
        while (i >= 0) {
            if ((value.length() - 1 - i) % 3 == 0 && (value.length() - 1 - i) > 0) {
                result = new StringBuffer(String.valueOf(value.charAt(i))).append(".").append(result).toString();
            } else {
                result = new StringBuffer(String.valueOf(value.charAt(i))).append(result).toString();
            }
            i--;
        }
        return new StringBuffer(String.valueOf(sign)).append(result).toString();
    }

    public static String[] splitString(String str, String delim) {
        ObjectList parts = new ObjectList();
        for (int i = str.indexOf(delim); i >= 0; i = str.indexOf(delim)) {
            parts.addElement(str.substring(0, i));
            str = str.substring(i + delim.length());
        }
        parts.addElement(str);
        String[] result = new String[parts.size()];
        if (parts.size() > 0) {
            for (int i2 = 0; i2 < parts.size(); i2++) {
                result[i2] = (String) parts.elementAt(i2);
            }
        }
        return result;
    }

    public static String formatTime(int totalSeconds) {
        String result;
        int minutes = 0;
        int hours = 0;
        int days = 0;
        if (totalSeconds >= 60) {
            minutes = totalSeconds / 60;
            totalSeconds %= 60;
        }
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes %= 60;
        }
        if (hours >= 24) {
            days = hours / 24;
            hours %= 24;
        }
        result = "";
        if (days > 0) {
            result = new StringBuffer(String.valueOf(result)).append(days).toString();
            result = new StringBuffer(String.valueOf(result)).append("d").toString();
            result = new StringBuffer(String.valueOf(result)).append(hours).append("h").toString();
        } else if (hours > 0) {
            result = new StringBuffer(String.valueOf(result)).append(hours).toString();
            result = new StringBuffer(String.valueOf(result)).append("h").toString();
            result = new StringBuffer(String.valueOf(result)).append(minutes).append("'").toString();
        } else {
            if (minutes > 9) {
                result = new StringBuffer(String.valueOf(result)).append(minutes).toString();
            } else {
                result = new StringBuffer(String.valueOf(result)).append("0").append(minutes).toString();
            }
            result = new StringBuffer(String.valueOf(result)).append(":").toString();
            if (totalSeconds > 9) {
                result = new StringBuffer(String.valueOf(result)).append(totalSeconds).toString();
            } else {
                result = new StringBuffer(String.valueOf(result)).append("0").append(totalSeconds).toString();
            }
        }
        return result;
    }

    public static void sendSms(String message, short port) {
        Sms.send(message, new StringBuffer("sms://").append(port).toString(), new Button("", Game.getListener(), 88827, null), new Button("", Game.getListener(), 88828, null));
    }

    public static void openUrl(String url) {
        try {
            GameMidlet.midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            GameMidlet.midlet.notifyDestroyed();
        }
    }

    public static String replaceAll(String text, String from, String to) {
        StringBuffer result = new StringBuffer();
        int index;
        while ((index = text.indexOf(from)) != -1) {
            result.append(new StringBuffer(String.valueOf(text.substring(0, index))).append(to).toString());
            text = text.substring(index + from.length());
        }
        result.append(text);
        return result.toString();
    }

    public static void cinitclone() {
        random = new Random();
    }

    public static void clears() {
        random = null;
    }

    static {
        Static.regClass(17);
        cinitclone();
    }
}
