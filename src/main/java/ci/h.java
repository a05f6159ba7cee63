/*
 * Runtime-kept annotation for methods with a required method string, a hasBody flag defaulting to
 * false, and an optional path string.
 */
package ci;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface h {
  public String method();
  public boolean hasBody() default false;
  public String path() default "";
}
