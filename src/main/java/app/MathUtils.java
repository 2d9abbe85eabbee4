package app;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

import app.main2.Game;

/**
 * Fixed-point trigonometry in whole degrees, with values scaled by 1024 (a 10-bit shift), plus
 * random, distance and text helpers.
 */
public final class MathUtils {
	static {
		// The tables are built here when the class loads; after clears() every trig and random
		// call needs cinitclone to run again.
		Static.regClass(23);cinitclone();
	}
	private static short sinTable[];
	private static short cosTable[];
	private static int tanTable[];
	private static Random random;

	// sine of 0..90 degrees, scaled by 1024
	public static void cinitclone(){random = new Random();sinTable=new short[91];{short[] clinit$0 = {0,18,36,54,71,89,107,125,143,160,178,195,213,230,248,265,282,299,316,333,350,367,384,400,416
						,433,449,465,481,496,512,527,543,558,573,587,602,616,630,644,658,672,685,698,711,724,737,749,761
						,773,784,796,807,818,828,839,849,859,868,878,887,896,904,912,920,928,935,943,949,956,962,968,974
						,979,984,989,994,998,1002,1005,1008,1011,1014,1016,1018,1020,1022,1023,1023,1024,1024};
				System.arraycopy(clinit$0,0,sinTable,0,clinit$0.length); }
		cosTable = new short[91];
		tanTable = new int[91];
		// In the first quadrant cos(i) = sin(90 - i), so only the sine table is stored.
		for (int i = 0; i <= 90; i++)
	         {
			 cosTable[i] = sinTable[90 - i];
			 // cos(90) is 0, so tan(90) is pinned to Integer.MAX_VALUE rather than dividing by
			 // zero. Tan uses the same 1024 scale: tan(45) = (724 << 10) / 724 = 1024.
			 if (cosTable[i]==0)
				 tanTable[i]=Integer.MAX_VALUE;
			 else
				tanTable[i]=(sinTable[i]<<10)/cosTable[i];
	         } }

	/**
	 * Result is the sine times 1024, from -1024 to 1024. Every quadrant folds onto the 0..90
	 * table.
	 */
	public final static int sin(int angle) {
		if ((angle = normalizeAngle(angle)) >= 0 && angle < 90) return sinTable[angle];
		if (angle >= 90 && angle < 180) return sinTable[180 - angle];
		if (angle >= 180 && angle < 270) return -sinTable[angle - 180];
		return -sinTable[360 - angle];
	}


	public final static int cos(int angle) {
		if ((angle = normalizeAngle(angle)) >= 0 && angle < 90) return cosTable[angle];
		if (angle >= 90 && angle < 180) return -cosTable[180 - angle];
		if (angle >= 180 && angle < 270) return -cosTable[angle - 180];
		return cosTable[360 - angle];
	}

	/**
	 * Returns 0..359 degrees for the vector (x, y).
	 */
	public final static int atan2(int y, int x) {
		int d;
		if (x != 0) {
			// This is |y/x| in the 1024 scale. The scan picks the first angle whose tangent
			// reaches it: y = x gives 1024, tan(44) = 987 and tan(45) = 1024, so the result is 45.
			d = Math.abs((y << 10) / x);
			int angle = 0;
			for (int i = 0; i <= 90; i++) {
				if (tanTable[i] >= d) {
					angle = i;
					break;
				}
			}
			if (y >= 0 && x < 0) angle = 180 - angle;
			if (y < 0 && x < 0) angle += 180;
			if (y >= 0 || x < 0) return angle;
			return 360 - angle;
		} else {
			// With x = 0 and y = 0 the result is 270.
			return y > 0 ? 90 : 270;
		}
	}

	/**
	 * Only one wrap is applied, so the input must be in -360..719.
	 */
	public static final int normalizeAngle(int angle) {
		if (angle >= 360) angle -= 360;

		if (angle < 0) angle += 360;

		return angle;
	}

	public static int scaledCos(int angle, int multiplier) {
		// Multiplies before shifting: scaledCos(60, 200) = 512 * 200 >> 10 = 100.
		return cos(normalizeAngle(angle)) * multiplier >> 10;
	}

	public static int scaledSin(int angle, int multiplier) {
		return sin(normalizeAngle(angle)) * multiplier >> 10;
	}

	/**
	 * Result is in min..max-1. max must exceed min, because nextInt needs a positive bound.
	 */
	public static int randomRange(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int distance(int x1, int y1, int x2, int y2) {
		int r = ((((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2))));

		if (r <= 0) {
			return 0;
		}
		// integer square root by Newton's iteration
		int result = (r + 1) / 2;
		int old = 0;
		do {
			old = result;
			result = (result / 2) + (r / (result << 1));
		} while (abs(old - result) > 1);

		return result;
	}

	public static int randomInt(int n) {
		return random.nextInt(n);
	}

	public static int abs(int a) {
		if (a > 0) return a;

		return -a;
	}

	/**
	 * The translation is undone first so the clip covers the whole screen in screen coordinates.
	 */
	public static void resetClip(Graphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
	}

	/**
	 * Call with index 0. The last piece allocates the array. "a,b" gives {"a","b"}, and a trailing
	 * delimiter adds an empty string.
	 */
	public static String[] split(String strStr, String del, int index) {
		String[] result;
		String str1;

		int tag = strStr.indexOf(del);
		if (tag >= 0) {
			str1 = strStr.substring(tag + del.length());
			result = split(str1, del, index + 1);
			str1 = strStr.substring(0, tag);
		} else {
			str1 = strStr;
			result = new String[index + 1];
		}
		result[index] = str1;

		return result;
	}

	/**
	 * Shows the two largest units of the time left, with the second unit zero-padded. 3725 s gives
	 * "1h02m". The result is "" once the time has passed.
	 */
	public static String formatCountdown(long endTime, int delta) {
		String duration = "";
		long l = (endTime + delta - System.currentTimeMillis()) / 1000;
		if (l <= 0) return "";

		long day = 0;
		long hour = 0;
		// minute and second start as totals and are reduced only in the branch that shows them.
		long minute = l / 60;
		long second = l;
		if (l >= 86400) {
			day = l / 86400;
			hour = l % 86400 / 3600;
		} else if (l >= 3600) {
			hour = l / 3600;
			minute = l % 3600 / 60;
		} else if (l >= 60) {
			second = l % 60;
		}
		if (day > 0) {
			if (day >= 10L) {
				duration = (hour < 1 ? day + "d" : (hour < 10) ? day + "d0" + hour + "h" : day + "d" + hour + "h");
			} else if (day < 10L) {
				duration = (hour < 1 ? day + "d" : (hour < 10) ? day + "d0" + hour + "h" : day + "d" + hour + "h");
			}
		} else if (hour > 0) {
			if (hour >= 10L) {
				duration = (minute < 1 ? hour + "h" : (minute < 10) ? hour + "h0" + minute + "m" : hour + "h" + minute + "m");
			} else if (hour < 10L) {
				duration = (minute < 1 ? hour + "h" : (minute < 10) ? hour + "h0" + minute + "m" : hour + "h" + minute + "m");
			}
		} else if (minute > 0) {
			if (minute >= 10L) {
				duration = (second >= 10L) ? minute + "m" + second + "s" : (second < 10L) ? minute + "m0" + second + "s" : duration;
			} else if (minute < 10L) {
				duration = (second >= 10L) ? minute + "m" + second + "s" : (second < 10L) ? minute + "m0" + second + "s" : duration;
			}
		} else {
			duration = second < 10L ? "0" + second + "s" : second + "s";
		}

		return duration;
	}

	public static void clears() {
		sinTable =null;
		cosTable =null;
		tanTable =null;
		random = null;
	}
}
