/*
 * Callbacks the inspection screens make to their host: move to the next section or complete one,
 * show alerts, tie a photo dialog to a section or sub-section, upload photos, open Adam with
 * template, section and sub-section ids, and send a quantity or room dimensions.
 */
package com.renvetor.workman.utils.listeners;

import android.support.v7.widget.RecyclerView;

import com.renvetor.workman.api.SectionDAO;
import com.renvetor.workman.ui.fragments.DialogTakePhotos;

import java.io.File;

public interface InspectionListener {
    void openNextSection();

    void completeSection();

    void showAlertDialog(String message);

    /**
     * The photos the dialog takes show the section or sub-section (type) with this id.
     */
    void setTakePhotosDialog(DialogTakePhotos dialog, String type, int id);

    void uploadPhoto(File photo);

    void openAdam(int templateID, int sectionID, int subSectionID, RecyclerView tasksCreated);

    void sendQuantity(SectionDAO section, int quantity);

    void sendRoomDimensions(SectionDAO section, int height, int width, int length);
}
