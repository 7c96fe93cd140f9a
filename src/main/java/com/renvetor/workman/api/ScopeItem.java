/*
 * Contract for a named item with an int value whose selected flag callers can read and toggle.
 */
package com.renvetor.workman.api;

@SuppressWarnings("unused")
public interface ScopeItem {
    String getName();
    int getInt();

    boolean isSelected();
    void setSelected(boolean selected);
}
