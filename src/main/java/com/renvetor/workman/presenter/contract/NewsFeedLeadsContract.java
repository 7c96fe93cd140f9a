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
         * Receives the dialog along with the images, as getImagesForWork also takes a dialog.
         */
        void imagesForWorkReceived(DialogMyFragment dialog, ArrayList<ImageDAO> imagesList);

        void previewImagesReceived(ArrayList<PreviewImageDAO> imagesList);

        void preferredTimeReceived(DialogMyFragment dialog, ArrayList<PreferredTimeDAO> result);

        void tasksForWorkReceived(ArrayList<WorkTaskDAO> tasks);

        void showErrorMessage(String message);
    }

    interface Presenter {
        /**
         * companyId then userId, both int; swapped arguments still compile.
         */
        void getBidsAndLeads(int companyId, int userId);

        /**
         * workId is a list despite its singular name; several ids go in one call.
         */
        void getImagesForWork(DialogMyFragment dialog, ArrayList<Integer> workId);

        void getPreviewImages(ArrayList<Integer> idWork);

        void getAppointmentsPreferredTime(DialogMyFragment dialog, int appointmentId);

        void getTasksForWork(ArrayList<Integer> listID);
    }

}
