/*
 * Dagger component in BidScope that depends on AppComponent and injects BidActivity using
 * BidModule bindings.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.BidModule;
import com.renvetor.workman.di.scopes.BidScope;
import com.renvetor.workman.ui.BidActivity;

import dagger.Component;

@BidScope
@Component(dependencies = AppComponent.class, modules = {BidModule.class})
public interface BidComponent {
    void inject(BidActivity bidActivity);
}
