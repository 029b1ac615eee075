package unnamed;

import com.quavafen.stepaward.base.utils.StatusBarHelper;

/** Status bar helpers under the name some callers use; see {@link StatusBarHelper}. */
public class StatusBarUtils extends StatusBarHelper {
}
