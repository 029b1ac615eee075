/*
 * Stand-in for the activity lifecycle proxy type of the host that loads this code
 * (androidx.lifecycle.component is no androidx artifact: the host program provides it together
 * with the proxies that top.classmap.idiom.ClassNameRegistry names). No member is called here.
 */
package androidx.lifecycle.component;

public interface IActivityLifecycle {
}
