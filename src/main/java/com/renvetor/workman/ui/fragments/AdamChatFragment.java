/*
 * Takes requests in three ways and sends each out through the AdamListener: typed text that is not
 * blank, the recogniser's first match, and a captured photo file. Replies come back in through
 * sendMessage and setSentMessage, which append to the AdamAdapter built in onViewCreated, so
 * neither works before the view exists. The speech recogniser and the photo file are fields shared
 * between the start of a request and its later result.
 */
package com.renvetor.workman.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvetor.workman.R;
import com.renvetor.workman.adapter.AdamAdapter;
import com.renvetor.workman.api.MessageDAO;
import com.renvetor.workman.api.SentMessageDAO;
import com.renvetor.workman.utils.listeners.AdamListener;

import java.io.File;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The booking chat: typed or spoken requests, and photos of the job. Like AdamChatViewFragment,
 * setListener, setCurrentUser and setCurrentUserName come before onViewCreated, which opens the
 * chat with "Home".
 */
public class AdamChatFragment extends Fragment {
    /**
     * Request code for both the camera permission request and the capture activity;
     * onActivityResult checks it to recognise the capture's answer.
     */
    public static final int OPEN_CAMERA = 5;

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.adam_name)
    TextView adamName;
    @BindView(R.id.requests_list)
    RecyclerView requestsList;
    @BindView(R.id.camera_button)
    ImageView cameraButton;
    @BindView(R.id.microphone_button)
    ImageView microphoneButton;
    @BindView(R.id.send_button)
    ImageView sendButton;
    @BindView(R.id.request_text)
    EditText requestText;
    @BindView(R.id.recording_text)
    TextView recordingText;
    @BindView(R.id.gl_surface)
    GLSurfaceView visualizerView;

    /**
     * Supplied through setListener before the view is created; every outgoing message goes through
     * it, including the one sent from onViewCreated.
     */
    private AdamListener listener;
    private int currentUserID;
    private String userName;
    /**
     * Created in onViewCreated; sendMessage and setSentMessage dereference it, so they only work
     * after the view exists.
     */
    private AdamAdapter adapter;
    /**
     * Set on each touch-down that has the audio permission and cleared when results arrive;
     * touch-up checks it for null so a press with no recogniser yet does not call stopListening on
     * null.
     */
    private SpeechRecognizer speech;
    /**
     * The file the camera was told to write into; onActivityResult reads it back, so it must stay
     * set from takePhoto until the result arrives.
     */
    private File photo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adam_chat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adamName.setText(R.string.adam_name);
        // a renderer that only clears the surface
        visualizerView.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                // Keeps the viewport matching the surface after each size change, e.g. a 1080x600
                // surface gets a viewport of 0, 0, 1080, 600.
                gl.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            }
        });
        // The id, name and listener are passed as they stand now, so calling the setters after
        // this point does not reach the adapter.
        adapter = new AdamAdapter(getActivity(), currentUserID, userName, listener);
        requestsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        requestsList.setAdapter(adapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text of only spaces, such as "   ", is ignored; otherwise the untrimmed text is
                // sent and the field is cleared.
                if (requestText.getText().toString().trim().equals("")) return;
                listener.sendMessage(requestText.getText().toString());
                requestText.setText("");
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        setMicrophoneListener();
        listener.sendMessage("Home");
    }

    public void setListener(AdamListener listener) {
        this.listener = listener;
    }

    public void setCurrentUser(int currentUserID) {
        this.currentUserID = currentUserID;
    }

    public void setCurrentUserName(String userName) {
        this.userName = userName;
    }

    /** the user's own message, shown until the reply comes */
    public void sendMessage(MessageDAO message) {
        adapter.addMessage(message);
    }

    public void setSentMessage(SentMessageDAO sentMessage) {
        // Only the message returned by getReceivedMessage is appended; the sent message itself is
        // not added again.
        adapter.addMessage(sentMessage.getReceivedMessage());
    }

    private void takePhoto() {
        // Without the camera permission this only asks for it and returns, so no photo is taken on
        // this press.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, OPEN_CAMERA);
            return;
        }
        // The current time in milliseconds keeps file names apart between presses.
        photo = new File(Environment.getExternalStorageDirectory(), "adam_" + System.currentTimeMillis() + ".jpg");
        // The content URI comes from a FileProvider whose authority is the application's package
        // name plus ".provider"; getUriForFile throws if no such provider covers this file's path.
        Uri outputFileUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", photo);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri), OPEN_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture for this request code is forwarded; a cancelled capture sends
        // nothing.
        if (requestCode == OPEN_CAMERA && resultCode == Activity.RESULT_OK) {
            listener.sendImageMessage(photo);
        }
    }

    /** hold to speak: the recogniser's best result is sent like typed text */
    @SuppressLint("ClickableViewAccessibility")
    private void setMicrophoneListener() {
        microphoneButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch-down starts a fresh recogniser and touch-up stops listening. Returning
                // true consumes the whole gesture, so the up event also reaches this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // Without the audio permission the press only asks for it; no recognition
                        // starts.
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 111);
                        return true;
                    }
                    microphoneButton.setImageResource(R.drawable.microphone_on);
                    recordingText.setText(R.string.listening);
                    // A new recogniser is made on each press; an earlier one is destroyed only in
                    // onResults.
                    speech = SpeechRecognizer.createSpeechRecognizer(getActivity());
                    speech.setRecognitionListener(new SpeechListener());
                    speech.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
                } else if (event.getAction() == MotionEvent.ACTION_UP && speech != null) {
                    microphoneButton.setImageResource(R.drawable.microphone_off);
                    // Stopping ends audio capture; the outcome still arrives later in onResults or
                    // onError.
                    speech.stopListening();
                }
                return true;
            }
        });
    }

    class SpeechListener implements RecognitionListener {
        @Override
        public void onResults(Bundle results) {
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            recordingText.setText("");
            // The recogniser is destroyed and cleared before sending, so the next press creates a
            // new one.
            speech.destroy();
            speech = null;
            listener.sendMessage(matches.get(0));
        }

        @Override
        public void onError(int error) {
            // Only the listening text is cleared here; the recogniser stays in the field and
            // nothing is sent.
            recordingText.setText("");
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
