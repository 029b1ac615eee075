package unnamed;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** SmartRefreshLayout's {@link OnRefreshListener} under the name its callers use. */
public interface RefreshListener extends OnRefreshListener {
}
