/*
 * BaseEvent typed to String; the constructor passes code and message straight to the base.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

public class StringEvent extends BaseEvent<String> {

    public StringEvent(int code, String msg) {
        super(code, msg);
    }

}
