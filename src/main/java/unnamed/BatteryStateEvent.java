package unnamed;

/**
 * EventBus event of the battery screens: whether the phone is charging and its level in percent.
 */
public class BatteryStateEvent {
    public boolean charging;
    public boolean isCharging;
    public int currentLevel;
}
