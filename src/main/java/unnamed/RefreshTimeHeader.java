package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A refresh header that shows the last refresh time. */
public interface RefreshTimeHeader extends RefreshHeader {
}
