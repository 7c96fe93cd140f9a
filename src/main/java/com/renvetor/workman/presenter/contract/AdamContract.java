/*
 * Declares the two sides of the assistant chat. View receives results: the reply to a sent
 * message, a page of chat history, a started booking, and an error text. Presenter takes requests:
 * history from an offset, a first or follow-up text, three kinds of action item, an image by its
 * storage key, and a booking for a unit.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.ActionItemSendIntDAO;
import com.renvetor.workman.api.ActionItemSendObjectDAO;
import com.renvetor.workman.api.ActionItemSendStringDAO;
import com.renvetor.workman.api.MessageDAO;
import com.renvetor.workman.api.SentMessageDAO;

import java.util.ArrayList;

public interface AdamContract {

    interface View {
        void messageSent(SentMessageDAO sentMessage);

        void chatHistoryReceived(ArrayList<MessageDAO> messages);

        void bookStarted();

        void showErrorMessage(String message);
    }

    interface Presenter {
        void getChatHistory(int offset);

        void sendFirstMessage(String content);

        void sendMessage(String content, int chatId, int book);

        void sendMessageAction(ActionItemSendIntDAO action);

        void sendMessageAction(ActionItemSendObjectDAO action);

        void sendMessageAction(ActionItemSendStringDAO action);

        void sendImageMessage(String keyBucket, int chatId, int book);

        void startBook(int unitId);
    }
}
