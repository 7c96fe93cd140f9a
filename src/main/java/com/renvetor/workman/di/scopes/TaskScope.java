/*
 * Scope annotation kept at runtime, used on TaskModule's provides method to share one view per
 * component.
 */
package com.renvetor.workman.di.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TaskScope {
}
