/*
 * Stand-in for the ad service's answer to an ad request (the callers' package unnamed); no member
 * is called.
 */
package unnamed;

public class AdResponse {
}
