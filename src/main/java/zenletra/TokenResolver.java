package zenletra;

/**
 * Unwraps the command a CommandReceiver broadcast carries in its extras. The first commit carries
 * no encoded texts, so this decrypts nothing: the command stays as it is (see README, "Hidden
 * strings").
 */
public final class TokenResolver {
    private TokenResolver() {
    }

    public static String decrypt(String cipherText, String key) {
        return cipherText;
    }

    public static String resolve(String token) {
        return token;
    }
}
