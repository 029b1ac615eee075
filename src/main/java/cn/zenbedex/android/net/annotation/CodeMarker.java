/*
 * Runtime-retained annotation for fields and methods that carries one int value, which can be read
 * back through reflection.
 */
package cn.zenbedex.android.net.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface CodeMarker {
    int value();
}
