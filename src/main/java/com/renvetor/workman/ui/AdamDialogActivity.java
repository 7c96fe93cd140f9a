/*
 * Subclasses AdamActivity without adding or overriding any members.
 */
package com.renvetor.workman.ui;

public class AdamDialogActivity extends AdamActivity {
}
