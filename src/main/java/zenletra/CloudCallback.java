package zenletra;

/**
 * Told when a cloud query of the WeChat/QQ scanner's rules ends; it declares no method.
 */
public interface CloudCallback {
}
