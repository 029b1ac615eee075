package unnamed;

/**
 * Normalizes a channel text. The first commit carries no encoded texts, so this decodes nothing:
 * the text stays as it is (see README, "Hidden strings").
 */
public final class TextCodec {
    private TextCodec() {
    }

    public static String normalize(String text) {
        return text;
    }
}
