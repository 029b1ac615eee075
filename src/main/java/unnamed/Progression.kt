package unnamed

/** Marker of the random providers below; it declares nothing. */
public interface Progression
