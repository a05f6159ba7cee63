/*
 * Runtime-kept parameter annotation with no value, only an encoded flag that defaults to false
 * when left out.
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
public @interface d {
    boolean encoded() default false;
}
