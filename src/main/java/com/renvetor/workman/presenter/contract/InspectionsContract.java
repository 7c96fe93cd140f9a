package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.TaskInspectionDAO;

import java.util.ArrayList;

public interface InspectionsContract {

    interface View {
        /**
         * Carries quantityRej, which sendQuantity does not take, so the View gets one more value
         * than the call supplies.
         */
        void quantitySent(int inspectionId, int taskId, int conditionId, int value, int quantity, int userId, int quantityValue, int quantityRej);

        void inspectionCheckedOut();

        void inspectionAppointmentCheckedOut();

        void taskListInspectionReceived(ArrayList<TaskInspectionDAO> tasks);

        void photoUploaded();

        void inspectionDataSent();

        void showErrorMessage(String message);
    }

    interface Presenter {

        void sendQuantity(int inspectionId, int taskId, int conditionId, int value, int quantity, int userId, int quantityValue);

        void getTaskListInspection(int workID, int status);

        /**
         * Overloaded by argument count: two ints pick the status form, three ints the
         * inspection-and-point form.
         */
        void getTaskListInspection(int workID, int inspectionId, int point);

        /**
         * All four arguments are Strings, including inspectionId, unlike the int ids used
         * everywhere else here.
         */
        void uploadInspectionPhotos(String file_path, String fileName, String inspectionId, String ext);

        // Condition
        void sendInspectionCondition(int inspectionId, int taskId, int conditionId, int isPassed, int userId, int inspectionDate, String exception, int status);

        // Confirmation
        void sendInspectionConfirmation(int inspectionId, int taskId, int inspectionDate, int conditionId, int confirm, int userName, int confirmId, int status);

        // Dimensions
        void sendInspectionDimensions(int inspectionId, int inspectionDate, int condition_id, int quantity, int userId, int qt, double length, double width, double height, int status);

        // Section Dimensions
        void sendInspectionSectionDimensions(int inspectionId, int inspectionDate, int condition_id, int key, int value, int userId, int passRej, int isUseLinear);

        // Object Dimensions
        void sendInspectionObjectDimensions(int inspectionId, int inspectionDate, int condition_id, int isPass, int qty_value, int qty_rej);

        // Checkout Inspection
        void checkOutInspection(int appointmentId, String signaturePath);

        /**
         * Takes the same appointmentId as checkOutInspection but no signature path.
         */
        void checkOutInspectionAppointment(int appointmentId);

        void updateUserLocation(double lat, double longitude, String address, int userId);
    }
}
