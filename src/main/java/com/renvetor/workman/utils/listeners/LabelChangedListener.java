/*
 * Callback that passes a new number for a label to show.
 */
package com.renvetor.workman.utils.listeners;

public interface LabelChangedListener {
    void updateLabel(int number);
}
