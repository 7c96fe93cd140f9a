/*
 * Supplies the AdamContract.View given to its constructor; the AdamScope annotation lets a
 * component of that scope keep one result.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.AdamScope;
import com.renvetor.workman.presenter.contract.AdamContract;

import dagger.Provides;

@dagger.Module
public class AdamModule {
  private AdamContract.View mView;

  public AdamModule(AdamContract.View view) {
    mView = view;
  }

  @Provides
  @AdamScope
  AdamContract.View providesAdamScreenContractView() {
    return mView;
  }
}
