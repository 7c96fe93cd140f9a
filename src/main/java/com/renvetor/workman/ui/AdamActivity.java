/*
 * Hosts the assistant chat and routes user input to AdamPresenter. Injection in onCreate must come
 * before any fragment is shown, because openChat reads preferences and asks the presenter for
 * history. Each outgoing message is first echoed into the current chat fragment, then sent.
 * messageSent stores the chat id and the reply, and later sends and appointment-card edits depend
 * on both. chatID and book start at 0 and change only in presenter callbacks.
 */
package com.renvetor.workman.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.api.ActionItemIntDAO;
import com.renvetor.workman.api.ActionItemObjectDAO;
import com.renvetor.workman.api.ActionItemSendIntDAO;
import com.renvetor.workman.api.ActionItemSendObjectDAO;
import com.renvetor.workman.api.ActionItemSendStringDAO;
import com.renvetor.workman.api.ActionItemStringDAO;
import com.renvetor.workman.api.AppointmentCardItemDAO;
import com.renvetor.workman.api.MessageDAO;
import com.renvetor.workman.api.SentMessageDAO;
import com.renvetor.workman.di.components.DaggerAdamComponent;
import com.renvetor.workman.di.modules.AdamModule;
import com.renvetor.workman.presenter.AdamPresenter;
import com.renvetor.workman.presenter.contract.AdamContract;
import com.renvetor.workman.ui.fragments.AdamChatFragment;
import com.renvetor.workman.ui.fragments.AdamChatViewFragment;
import com.renvetor.workman.ui.fragments.AdamFragment;
import com.renvetor.workman.utils.ObjectStorage;
import com.renvetor.workman.utils.listeners.AdamListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The chat assistant. It shows AdamFragment, from which Ask Adam opens the chat and Book a job a
 * booking chat; started for a result (AdamDialogActivity, from an inspection), it opens the chat at
 * once, and a redirect reply hands the follow-up task back. The chat id comes with the first reply;
 * until then messages go out as the first message of a new chat.
 */
public class AdamActivity extends AppCompatActivity implements AdamContract.View, AdamListener {
    /** the signed-in user, kept in the preferences by MainActivity */
    public static final String USER_ID = "user_id";
    /**
     * Preference key for the user's display name; a missing value reads as an empty string.
     */
    public static final String USER_NAME = "user_name";

    @Inject
    @Named("workman_works.app_preferences")
    SharedPreferences preferences;
    @Inject
    AdamPresenter presenter;

    /**
     * Set only by openChat, so chatHistoryReceived and the echo fallback assume openChat has run.
     */
    private AdamChatViewFragment chatViewFragment;
    /**
     * Booking chat; once non-null it takes every echo and reply in place of chatViewFragment.
     */
    private AdamChatFragment chatFragment;
    /**
     * Latest reply, kept so appointmentItemDeleted can edit its card; null until the first
     * messageSent.
     */
    private SentMessageDAO lastReply;
    /**
     * 0 means no chat exists yet, which makes sendMessage start a new one.
     */
    private int chatID;
    /**
     * 1 after bookStarted, otherwise 0; passed with every text, action and image.
     */
    private int book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adam);
        DaggerAdamComponent.builder()
                .appComponent(((WorkmanWorksApplication) getApplication()).getAppComponent())
                .adamModule(new AdamModule(this))
                .build().inject(this);
        // getCallingActivity is non-null only when started with startActivityForResult; then the
        // menu fragment is skipped.
        if (getCallingActivity() != null) {
            openChat();
        } else {
            show(new AdamFragment());
        }
    }

    public String getUserName() {
        return preferences.getString(USER_NAME, "");
    }

    /** Ask Adam */
    public void openChat() {
        chatViewFragment = new AdamChatViewFragment();
        chatViewFragment.setListener(this);
        chatViewFragment.setCurrentUser(preferences.getInt(USER_ID, 0));
        chatViewFragment.setCurrentUserName(getUserName());
        show(chatViewFragment);
        // Offset 0 asks for history from the start; the result arrives in chatHistoryReceived.
        presenter.getChatHistory(0);
    }

    /** Book a job; no unit is known on this screen (0) */
    public void startBook() {
        presenter.startBook(0);
    }

    private void show(Fragment fragment) {
        // replace swaps out whatever is in adam_container; commit is asynchronous, so the fragment
        // is not yet attached when this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.adam_container, fragment).commit();
    }

    /** the user's own message is shown at once */
    private void echo(String text) {
        MessageDAO message = new MessageDAO(preferences.getInt(USER_ID, 0), text);
        // Booking fragment first; otherwise openChat must have run so chatViewFragment is set.
        if (chatFragment != null) {
            chatFragment.sendMessage(message);
        } else {
            chatViewFragment.sendMessage(message);
        }
    }

    @Override
    public void sendMessage(String message) {
        echo(message);
        // Example: the first text after openChat has chatID 0 and goes out through
        // sendFirstMessage; once a reply stores 42, later texts go to chat 42 with the current
        // book value.
        if (chatID == 0) {
            presenter.sendFirstMessage(message);
        } else {
            presenter.sendMessage(message, chatID, book);
        }
    }

    @Override
    public void sendMessage(ActionItemIntDAO action) {
        echo(action.getDisplayText());
        // The echo shows getDisplayText, while getAdamText goes into the send object together with
        // book and chatID, both possibly still 0.
        presenter.sendMessageAction(new ActionItemSendIntDAO(action, action.getAdamText(), book, chatID));
    }

    @Override
    public void sendMessage(ActionItemObjectDAO action) {
        echo(action.getDisplayText());
        presenter.sendMessageAction(new ActionItemSendObjectDAO(action, action.getAdamText(), book, chatID));
    }

    @Override
    public void sendMessage(ActionItemStringDAO action) {
        echo(action.getDisplayText());
        presenter.sendMessageAction(new ActionItemSendStringDAO(action, action.getAdamText(), book, chatID));
    }

    /** the chosen slot leaves the appointment card it was on */
    @Override
    public void appointmentItemDeleted(String item) {
        // Needs a reply to have arrived; the list is edited in place, so the card held in
        // lastReply itself changes.
        ArrayList<AppointmentCardItemDAO> items = lastReply.getReceivedMessage().getAppointmentCard().getItems();
        // Walks backwards so a removal does not shift items still to be checked; every match is
        // removed, not only the first.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (item.equals(items.get(i).getItem())) {
                items.remove(i);
            }
        }
    }

    /** a big-list reply: the user's tasks are on the To-do tab of the main screen */
    @Override
    public void sendToToDoList() {
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops activities
        // above it instead of adding a second copy.
        startActivity(new Intent(this, MainActivity.class).putExtra(MainActivity.EXTRA_TAB, 1)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /** the photo goes to object storage, then its place to the chat */
    @Override
    public void sendImageMessage(final File photo) {
        echo(photo.getName());
        // The folder is fixed from chatID now, chat/0 before any reply. Example: chat 42 and a.jpg
        // give the key chat/42/a.jpg.
        final String path = "chat/" + chatID;
        ObjectStorage.upload(preferences, path, Collections.singletonList(photo), Collections.singletonList(photo.getName()), new ObjectStorage.UploadListener() {
            @Override
            public void uploaded() {
                // chatID and book are read when the upload completes, not when it started.
                presenter.sendImageMessage(path + "/" + photo.getName(), chatID, book);
            }

            @Override
            public void uploadFailed(String message) {
                // On failure nothing is sent to the chat; the echoed file name stays on screen.
                showErrorMessage(message);
            }
        });
    }

    @Override
    public void messageSent(SentMessageDAO sentMessage) {
        // Each reply's chat id replaces the stored one, turning the next text into a follow-up.
        chatID = sentMessage.getReceivedMessage().getChat().getChatID();
        lastReply = sentMessage;
        if (chatFragment != null) {
            chatFragment.setSentMessage(sentMessage);
        } else {
            chatViewFragment.setSentMessage(sentMessage);
        }
    }

    @Override
    public void chatHistoryReceived(ArrayList<MessageDAO> messages) {
        // History goes only to chatViewFragment, which openChat creates before requesting it.
        chatViewFragment.setMessages(messages);
    }

    @Override
    public void bookStarted() {
        // From here on every message goes out with book 1, and the booking fragment replaces the
        // menu.
        book = 1;
        chatFragment = new AdamChatFragment();
        chatFragment.setListener(this);
        chatFragment.setCurrentUser(preferences.getInt(USER_ID, 0));
        chatFragment.setCurrentUserName(getUserName());
        show(chatFragment);
    }

    @Override
    public void showErrorMessage(String message) {
        // Only null falls back to the generic error string; an empty message is shown as it is.
        Toast.makeText(this, message == null ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }
}
