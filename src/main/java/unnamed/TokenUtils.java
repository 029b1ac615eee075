package unnamed;

/** Login tokens compared as stored: without surrounding blanks, never null. */
public final class TokenUtils {

    private TokenUtils() {
    }

    public static String normalize(String token) {
        return token == null ? "" : token.trim();
    }
}
