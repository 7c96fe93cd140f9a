/*
 * Callback that asks for a dialog's data, given work and project ids.
 */
package com.renvetor.workman.utils.listeners;

import com.renvetor.workman.ui.fragments.DialogMyFragment;

public interface LeadsListener {
    void getData(DialogMyFragment dialog, int workID, int projectID);
}
