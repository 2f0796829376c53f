// Stand-in for org.aurora.library.annotation.JsonField, from an outside library that can't be had.
// Marks a field with the JSON key it is filled from; kept at run time so the app's net code can read it.
package org.aurora.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {

	/** The JSON key whose value goes into the field. */
	String key();
}
