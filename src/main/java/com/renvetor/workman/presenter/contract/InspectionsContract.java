package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.RoomSizeDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.TaskInspectionDAO;

import java.util.ArrayList;

public interface InspectionsContract {

    interface View {
        /**
         * The room sizes the server made, one for each room counted.
         */
        void quantitySent(ArrayList<RoomSizeDAO> roomSizes);

        void inspectionCheckedOut();

        void inspectionAppointmentCheckedOut();

        void taskListInspectionReceived(ArrayList<TaskInspectionDAO> tasks);

        void photoUploaded();

        void inspectionDataSent();

        void showErrorMessage(String message);

        void inspectionReceived(TaskDAO inspection);

        void inspectionTaskStarted();
    }

    interface Presenter {

        void sendQuantity(int roomId, int quantity, int taskInspectionId, int inputMethodId);

        void getTaskListInspection(int taskId, int sectionId);

        /**
         * Overloaded by argument count: two ints ask for a section's tasks, three ints for a
         * sub-section's.
         */
        void getTaskListInspection(int taskId, int sectionId, int subSectionId);

        /**
         * All four arguments are Strings, including entityId, unlike the int ids used everywhere
         * else here.
         */
        void uploadInspectionPhotos(String key, String fileName, String entityId, String entity);

        // Condition
        void sendInspectionCondition(int inputMethodId, int projectId, String entity, int entityId, String conditionType, int taskInspectionId);

        // Confirmation
        void sendInspectionConfirmation(int inputMethodId, int projectId, String entity, int entityId, String quantity, int taskInspectionId);

        // Dimensions
        void sendInspectionDimensions(int inputMethodId, int projectId, String entity, int entityId, int height, int width, int length, int taskInspectionId);

        // Section Dimensions
        void sendInspectionSectionDimensions(int height, int width, int length, int roomId, int roomSizeId, int quantity, int taskInspectionId, int inputMethodId);

        // Object Dimensions
        void sendInspectionObjectDimensions(int length, int width, int height, int objectId, int inputMethodId, int taskInspectionId);

        // Checkout Inspection
        void checkOutInspection(int taskId, String status);

        void checkOutInspectionAppointment(int appointmentId);

        void updateUserLocation(double lat, double longitude, String address, int userId);

        void getInspection(int workId, int taskId);

        void startInspectionTask(int unitId, int templateId, int taskId, int sectionId, int subsectionId, int projectId);
    }
}
