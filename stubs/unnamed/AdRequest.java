/*
 * Stand-in for the ad service's ad request (the callers' package unnamed); no member is called.
 */
package unnamed;

public class AdRequest {
}
