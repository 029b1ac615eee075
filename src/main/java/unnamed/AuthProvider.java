package unnamed;

/**
 * Marker the host hands out when the clean SDK asks its AuthListener for an authorization provider.
 */
public interface AuthProvider {
}
