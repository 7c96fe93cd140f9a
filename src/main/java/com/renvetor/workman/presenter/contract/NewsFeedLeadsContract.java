/*
 * Contract for the leads feed. The presenter loads bids and leads for a user and company, plus
 * images, preview images, tasks for lists of work ids and preferred times for a project. The View
 * receives each result as a list.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.ImageDAO;
import com.renvetor.workman.api.LeadDAO;
import com.renvetor.workman.api.PreferredTimeDAO;
import com.renvetor.workman.api.PreviewImageDAO;
import com.renvetor.workman.api.WorkTaskDAO;
import com.renvetor.workman.ui.fragments.DialogMyFragment;

import java.util.ArrayList;

public interface NewsFeedLeadsContract {

    interface View {
        void bidsAndLeadsReceived(ArrayList<LeadDAO> list);

        /**
         * Takes a DialogMyFragment alongside the images, matching the dialog parameter of
         * getImagesForWork.
         */
        void imagesForWorkReceived(DialogMyFragment dialog, ArrayList<ImageDAO> imagesList);

        void previewImagesReceived(ArrayList<PreviewImageDAO> imagesList);

        /**
         * Like imagesForWorkReceived, this callback carries a DialogMyFragment, here matching
         * getAppointmentsPreferredTime.
         */
        void preferredTimeReceived(DialogMyFragment dialog, ArrayList<PreferredTimeDAO> result);

        void tasksForWorkReceived(ArrayList<WorkTaskDAO> tasks);

        void showErrorMessage(String message);
    }

    interface Presenter {
        /**
         * userId then companyId, both int; swapped arguments still compile.
         */
        void getBidsAndLeads(int userId, int companyId);

        /**
         * workIds is a list; several ids go in one call.
         */
        void getImagesForWork(DialogMyFragment dialog, ArrayList<Integer> workIds);

        /**
         * Unlike getImagesForWork, this takes no dialog, and previewImagesReceived carries none
         * either.
         */
        void getPreviewImages(ArrayList<Integer> workIds);

        /**
         * Asks by a single projectId rather than a list of work ids.
         */
        void getAppointmentsPreferredTime(DialogMyFragment dialog, int projectId);

        void getTasksForWork(ArrayList<Integer> workIds);
    }

}
