package zenletra;

import java.util.List;

/**
 * Static list helpers.
 */
public final class ListUtils {

  /** Returns true if the list is null or empty. */
  public static boolean isNullOrEmpty(List<?> list) {
    return list == null || list.isEmpty();
  }
}
