/*
 * Callbacks from the check-out steps: show status, update task status, photos and names, signature
 * with a happy-customer flag, start date, check out, errors.
 */
package com.renvetor.workman.utils.listeners;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public interface CheckOutListener {
    void openStatusFragment();

    void updateTaskStatus(String status);

    void updateTaskImages(ArrayList<File> images, ArrayList<String> imageNames);

    void updateAppointmentSignature(File signature, boolean happyCustomer);

    void updateAppointmentStartDate(Calendar startDate);

    void checkOut();

    void showErrorMessage(String message);
}
