/*
 * Scope annotation kept at runtime; each binding it marks gets one instance per component carrying
 * it.
 */
package com.renvetor.workman.di.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface InspectionsScope {
}
