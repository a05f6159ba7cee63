/*
 * Runtime-kept parameter annotation whose value may be omitted and whose encoding string defaults
 * to binary when not given.
 */
package ci;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface q {
    String value() default "";
    String encoding() default "binary";
}
