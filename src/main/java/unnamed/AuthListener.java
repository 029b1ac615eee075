package unnamed;

/**
 * Supplies the host's objects that the clean SDK asks for by class.
 */
public interface AuthListener {
    Object resolve(Class<?> clazz);
}
