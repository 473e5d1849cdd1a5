// Stand-in for App Inventor's @SimpleFunction: marks a component's method for the blocks.
package com.google.appinventor.components.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleFunction {
   String description() default "";
}
