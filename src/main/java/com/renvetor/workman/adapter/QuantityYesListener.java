/*
 * Click handler for a row's yes control: it calls setQuantityYes on the row's input model, then
 * has the adapter rebind the row at the position given when the handler was built.
 */
package com.renvetor.workman.adapter;

import android.view.View;

import com.renvetor.workman.api.CustomInputMethod;

class QuantityYesListener implements View.OnClickListener {
    final RoomObjectsAdapter adapter;
    final CustomInputMethod inputMethod;
    final int position;

    QuantityYesListener(RoomObjectsAdapter adapter, CustomInputMethod inputMethod, int position) {
        this.adapter = adapter;
        this.inputMethod = inputMethod;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        inputMethod.setQuantityYes();
        adapter.notifyItemChanged(position);
    }
}
