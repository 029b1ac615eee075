package clear.sdk;

/**
 * Unfolds a hidden URI text. The first commit carries no encoded texts, so this decodes nothing:
 * the text stays as it is (see README, "Hidden strings").
 */
public class StringTransform {
    public static String apply(String text) {
        return text;
    }
}
