/*
 * Callback that a dialog uses to have its owner close it.
 */
package com.renvetor.workman.utils.listeners;

public interface ActionListener {
    void dismissDialog();
}
