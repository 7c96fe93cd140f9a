package com.renvetor.workman.utils.listeners;

import android.support.v7.widget.RecyclerView;

import com.renvetor.workman.ui.fragments.DialogTakePhotos;

public interface InspectionListener {
    void openNextSection();

    void completeSection();

    void showAlertDialog(String message);

    void setTakePhotosDialog(DialogTakePhotos dialog, String type);

    void openAdam(int templateID, int sectionID, int subSectionID, RecyclerView tasksCreated);
}
