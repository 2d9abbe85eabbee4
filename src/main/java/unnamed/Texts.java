package unnamed;

/**
 * The menu texts: plain placeholder words, each array a title then its lines.
 */
public final class Texts {

    public static String[] firstMenuTexts = {"First", "First line"};
    public static String[] secondMenuTexts = {"Second", "Second line"};
    public static String[] thirdMenuTexts = {"Third", "Third line one", "Third line two", "Third line three"};
    public static String[] fourthMenuTexts = {"Fourth", "Fourth line"};
    public static String hintText = "Hint";
}
