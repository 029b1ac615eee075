package unnamed;

/** {@link com.quavafen.stepaward.base.utils.EventTracker} under the name some callers use. */
public class EventTracker extends com.quavafen.stepaward.base.utils.EventTracker {
}
