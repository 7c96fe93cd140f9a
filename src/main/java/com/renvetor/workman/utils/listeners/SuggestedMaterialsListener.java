/*
 * Callbacks from a task's screen: check in, no access, suggested materials, tenant information,
 * error messages.
 */
package com.renvetor.workman.utils.listeners;

public interface SuggestedMaterialsListener {
    void checkIn(int appointmentID, int taskID, String taskStatus);

    void noAccess(int appointmentID);

    void openSuggestedMaterialsFragment(int taskID);

    void tenantInformation(int unitID);

    void showErrorMessage(String message);
}
