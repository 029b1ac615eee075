/*
 * Abstract base that keeps the Context passed at construction for subclasses; its started flag
 * begins false.
 */
package clear.sdk;

import android.content.Context;

public abstract class BaseComponent {
   protected Context context;
   private boolean started = false;

   public BaseComponent(Context context) {
      this.context = context;
   }
}
