/*
 * Text watcher that writes a quantity field into an input model as an int on each text change;
 * only onTextChanged acts.
 */
package com.renvetor.workman.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.renvetor.workman.api.CustomInputMethod;

class QuantityTextWatcher implements TextWatcher {

        final RoomObjectsAdapter adapter;
        final CustomInputMethod inputMethod;

        QuantityTextWatcher(RoomObjectsAdapter adapter, CustomInputMethod inputMethod) {
            this.adapter = adapter;
            this.inputMethod = inputMethod;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text, as after deleting every digit, is skipped so the model keeps its last
            // value; otherwise the whole text is parsed, so "12" sets 12.
            if(!s.toString().equals("")){
                inputMethod.setQuantityValue(Integer.parseInt(s.toString()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
