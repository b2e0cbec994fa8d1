/*
 * Replacement for the anet statistics annotation naming the module and point of a monitor class.
 */
package anet.channel.statist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Monitor {

    String module();

    String monitorPoint();
}
