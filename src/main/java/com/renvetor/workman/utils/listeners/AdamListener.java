package com.renvetor.workman.utils.listeners;

import com.renvetor.workman.api.ActionItemIntDAO;
import com.renvetor.workman.api.ActionItemObjectDAO;
import com.renvetor.workman.api.ActionItemStringDAO;

import java.io.File;

public interface AdamListener {
    void sendMessage(String message);

    void sendMessage(ActionItemIntDAO action);

    void sendMessage(ActionItemObjectDAO action);

    void sendMessage(ActionItemStringDAO action);

    void appointmentItemDeleted(String item);

    void sendToToDoList();

    /** a photo taken in the booking chat, to go to object storage and then to the chat */
    void sendImageMessage(File photo);
}
