/*
 * Stand-in for the Android SDK's own androidx.annotation.RecentlyNonNull, which ships only inside
 * the platform SDK and no served androidx.annotation artifact: a nullness marker for tools.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
