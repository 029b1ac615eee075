package unnamed;

/** Posted on the EventBus when the red-packet rain has ended and its award page has closed. */
public class RedPacketRainEvent {
}
