package unnamed;

import com.quavafen.stepaward.base.utils.DensityUtils;

/** {@link DensityUtils} under the name some callers use. */
public class DensityHelper extends DensityUtils {
}
