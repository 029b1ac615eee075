/*
 * Lazily binds one process-wide IBusiness proxy found through ServiceLocator under the "business"
 * key, and caches a LayoutInflater taken from that plugin's context. getInstance builds the single
 * instance under the class lock. On later calls it retries both lookups while the proxy is still
 * null, so a service missing at first can be picked up later.
 */
package zenletra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ServiceLocator;

public final class BusinessManager {
  public static BusinessManager instance;
  public static AtomicReference<IBusiness> business = new AtomicReference<IBusiness>(null);
  private static LayoutInflater layoutInflater = null;

  /**
   * Only reached from getInstance under the class lock; the inflater lookup runs only while the
   * proxy is unset.
   */
  private BusinessManager() {
    if (business.get() == null) {
      business.set(IBusinessService.Stub.asInterface(ServiceLocator.queryBinder("business", "IBusiness")));
      if (layoutInflater == null) {
        Context context = ServiceLocator.queryPluginContext("business");
        if (context != null) {
          layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
      }
    }
  }

  public static BusinessManager getInstance() {
    synchronized (BusinessManager.class) {
      if (instance == null) {
        instance = new BusinessManager();
      } else if (business.get() == null) {
        business.set(IBusinessService.Stub.asInterface(ServiceLocator.queryBinder("business", "IBusiness")));
        if (layoutInflater == null) {
          Context context = ServiceLocator.queryPluginContext("business");
          if (context != null) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          }
        }
      }
      return instance;
    }
  }

  /**
   * Returns null for layout id 0 or when no plugin context exists; otherwise inflates with no
   * parent, leaving attachment to the caller.
   */
  public static View inflateView(int layoutId) {
    View view = null;
    if (layoutId != 0) {
      if (layoutInflater == null) {
        Context context = ServiceLocator.queryPluginContext("business");
        if (context != null) {
          layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
      }
      if (layoutInflater != null) {
        view = layoutInflater.inflate(layoutId, null);
      }
    }
    return view;
  }
}
