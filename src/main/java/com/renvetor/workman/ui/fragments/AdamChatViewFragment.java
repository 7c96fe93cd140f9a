/*
 * Runs a chat screen where the user holds the microphone button or types a message, and can hear
 * replies spoken aloud. Typed text and recognized speech both go out through the AdamListener set
 * by the host. The host feeds results back through sendMessage, setSentMessage and setMessages,
 * which add to the AdamAdapter list and show or hide the loading spinner. The host must call
 * setListener, setCurrentUser and setCurrentUserName before onViewCreated, which builds the
 * adapter from them and sends "Home" straight away. A reply whose first action is "redirect"
 * finishes the activity with ids in its result, and while the voice toggle is on each reply is
 * synthesized by Google Cloud Text-to-Speech on a background thread and played.
 */
package com.renvetor.workman.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.github.ybq.android.spinkit.style.Wave;
import com.google.api.gax.core.FixedCredentialsProvider;
import com.google.api.gax.core.NoCredentialsProvider;
import com.google.api.gax.rpc.ApiException;
import com.google.auth.oauth2.ServiceAccountCredentials;
import com.google.cloud.texttospeech.v1.AudioConfig;
import com.google.cloud.texttospeech.v1.AudioEncoding;
import com.google.cloud.texttospeech.v1.SsmlVoiceGender;
import com.google.cloud.texttospeech.v1.SynthesisInput;
import com.google.cloud.texttospeech.v1.SynthesizeSpeechResponse;
import com.google.cloud.texttospeech.v1.TextToSpeechClient;
import com.google.cloud.texttospeech.v1.TextToSpeechSettings;
import com.google.cloud.texttospeech.v1.VoiceSelectionParams;
import com.renvetor.workman.R;
import com.renvetor.workman.adapter.AdamAdapter;
import com.renvetor.workman.api.MessageDAO;
import com.renvetor.workman.api.SentMessageDAO;
import com.renvetor.workman.utils.listeners.AdamListener;

import io.grpc.ManagedChannelBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The annotated view fields are filled by the generated AdamChatViewFragment_ViewBinding when
 * ButterKnife.bind runs in onCreateView, and that binding's unbind sets them back to null.
 */
public class AdamChatViewFragment extends Fragment {
    @BindView(R.id.adamResponseView)
    RecyclerView adamResponseView;
    @BindView(R.id.microphoneTextView)
    TextView microphoneText;
    @BindView(R.id.microphoneButton)
    ImageButton microphoneButton;
    @BindView(R.id.keyboardButton)
    ImageButton keyboardButton;
    @BindView(R.id.helperText)
    EditText messageEditText;
    @BindView(R.id.spin_kit)
    SpinKitView loadingView;
    @BindView(R.id.wave_view)
    SpinKitView waveView;
    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.homeButton)
    ImageButton homeButton;
    @BindView(R.id.voiceButton)
    ImageButton voiceButton;


    /**
     * A new recognizer is made on every microphone press by createSpeech, and recognizerIntent is
     * rebuilt with it; the SpeechListener destroys the recognizer once results arrive.
     */
    private SpeechRecognizer speech;
    Intent recognizerIntent;
    private AdamListener listener;
    /**
     * currentUserID and userName are read only when onViewCreated builds the adapter, so setting
     * them after that does not reach the adapter through this class.
     */
    private int currentUserID;
    private String userName;
    private AdamAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Whether replies are read aloud: set to true each time the view is created and flipped by
     * voiceButton.
     */
    private boolean isSpeechOn;


    /**
     * Runtime permission requests exist only from API 23, so below that nothing is asked. The
     * request does not start listening, so after granting, the user has to press the button again.
     */
    private void checkAudioPermission(){
        String audioPermission = Manifest.permission.RECORD_AUDIO;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            this.requestPermissions(new String[]{audioPermission},111);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_adam_chat_view, container, false);
        ButterKnife.bind(this,view);
        // ADJUST_PAN shifts the window up over the soft keyboard to keep the focused field
        // visible, rather than resizing the layout.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        isSpeechOn = true;
        return view;
    }

    public void createSpeech(){
        // The recognizer of an earlier press, e.g. one that ended in an error, is let go first.
        if (speech != null) speech.destroy();
        speech = SpeechRecognizer.createSpeechRecognizer(this.getActivity());
        speech.setRecognitionListener(new SpeechListener());
        // The intent asks for English, the web-search language model, up to three alternative
        // transcripts and a long silence length. That length is in milliseconds and has to be a
        // long.
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                "en");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                this.getActivity().getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                this.getActivity().getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, (long) 2000000);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner stays up until the reply to the "Home" message sent below reaches
        // setSentMessage, which calls stopLoading.
        startLoading();
        adapter = new AdamAdapter(this.getActivity(),currentUserID,userName,listener);
        adamResponseView.setAdapter(adapter);
        // canScrollVertically returning false stops the user from dragging the list up or down.
        manager = new LinearLayoutManager(this.getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adamResponseView.setLayoutManager(manager);
        setMicrophoneListener();
        setKeyboardListener();
        setMicrophoneTextChanged();
        setBackButtonListener();
        setHomeButtonListener();
        setVoiceButtonListener();
        // listener must already be set here; if setListener was not called first, this throws a
        // NullPointerException.
        listener.sendMessage("Home");
    }

    /**
     * Call this before the view is created, because onViewCreated hands the listener to the
     * adapter and uses it at once.
     */
    public void setListener(AdamListener listener) {
        this.listener = listener;
    }

    public void setCurrentUser(int currentUserID) {
        this.currentUserID = currentUserID;
    }

    public void setCurrentUserName(String userName){
        this.userName = userName;
    }

    /**
     * Needs API 26, and runs off the UI thread. Every call builds and closes its own client,
     * reading credentials from the raw resource, and waits for synthesis. Audio is written to a
     * cache file, and MediaPlayer is prepared synchronously before playback and released when it
     * ends. A failed request is only printed.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void speak(Context context, String message) throws IOException{

        // The player is created before the try block so the catch can release it when synthesis or
        // file I/O fails.
        MediaPlayer mediaPlayer = new MediaPlayer();
        // The credentials are read from the raw resource again on every call; nothing is cached
        // between replies.
        ServiceAccountCredentials credentials = ServiceAccountCredentials
                .fromStream(context.getResources().openRawResource(R.raw.credentials));
        FixedCredentialsProvider credentialsProvider = FixedCredentialsProvider.create(credentials);
        TextToSpeechSettings textToSpeechSettings =
                TextToSpeechSettings.newBuilder()
                        .setCredentialsProvider(credentialsProvider).build();
        String tts = System.getProperty("workman.tts"); // host:port of a local TTS stand-in; unset = Google
        // When the property is set, the settings are rebuilt to send to that host:port over a
        // plaintext gRPC channel with no credentials, so the service account read above goes
        // unused.
        if (tts != null) textToSpeechSettings = textToSpeechSettings.toBuilder().setEndpoint(tts).setCredentialsProvider(NoCredentialsProvider.create()).setTransportChannelProvider(TextToSpeechSettings.defaultGrpcTransportProviderBuilder().setChannelConfigurator(ManagedChannelBuilder::usePlaintext).build()).build();


        try (TextToSpeechClient textToSpeechClient = TextToSpeechClient.create(textToSpeechSettings)) {
            // Set the text input to be synthesized
            SynthesisInput input = SynthesisInput.newBuilder().setText(message).build();

            // Build the voice request with a British English male voice
            VoiceSelectionParams voice =
                    VoiceSelectionParams.newBuilder()
                            .setName("en-GB-Wavenet-B").setLanguageCode("en-GB").setSsmlGender(SsmlVoiceGender.MALE)
                            .build();

            // Select the type of audio file you want returned
            AudioConfig audioConfig =
                    AudioConfig.newBuilder().setAudioEncoding(AudioEncoding.MP3).setSpeakingRate(0.94).build();

            // Perform the text-to-speech request on the text input with the selected voice parameters and
            // audio file type
            SynthesizeSpeechResponse response =
                    textToSpeechClient.synthesizeSpeech(input, voice, audioConfig);

            // Write the audio contents to a temporary file and play it
            File tempMp3 = File.createTempFile("test", "mp3", context.getCacheDir());
            tempMp3.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(tempMp3);
            // The response carries the encoded MP3 bytes, which are written whole to the cache
            // file before playback.
            fos.write(response.getAudioContent().toByteArray());
            fos.close();
            // reset puts the player in its idle state, which setDataSource requires.
            mediaPlayer.reset();
            FileInputStream fis = new FileInputStream(tempMp3);

            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
            mediaPlayer.prepare();
            // From start onward the player releases itself when playback ends, because no field
            // keeps a reference to it.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mediaPlayer.start();


        } catch (IOException | ApiException e) {
            // On failure the completion listener never fires, so the player is released here.
            mediaPlayer.release();
            e.printStackTrace();
        }
    }
    /**
     * The touch listener never calls performClick, which is why the accessibility lint is
     * suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setMicrophoneListener() {
        microphoneButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN consumes the gesture so the matching ACTION_UP is
                // delivered here; every other action returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startWaveView();
                        microphoneButton.setImageResource(R.drawable.microphone_on);
                        adamResponseView.setVisibility(View.VISIBLE);
                        microphoneText.setText("");
                        microphoneText.setHint("I am listening....");
                        // Each press destroys the previous recognizer and builds a new one before
                        // listening starts.
                        createSpeech();
                        // Without the permission this press only requests it. The recognizer still
                        // exists, so the stopListening on release has an object to call.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            checkAudioPermission();
                        } else {
                            speech.startListening(recognizerIntent);
                        }

                        return true;
                    case MotionEvent.ACTION_UP:
                        microphoneButton.setImageResource(R.drawable.microphone_off);
                        stopWaveView();
                        // Releasing the button ends capture, and the recognizer then reports
                        // through onEndOfSpeech, onResults or onError.
                        speech.stopListening();
                        return true;
                }
                return false;
            }
        });
    }
    public void setBackButtonListener(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is handed to the activity, so the activity's own back handling decides what
                // happens.
                getActivity().onBackPressed();
            }
        });
    }

    public void setHomeButtonListener(){
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same "Home" message that onViewCreated sends when the screen opens.
                listener.sendMessage("Home");
            }
        });
    }

    public void setVoiceButtonListener(){
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSentMessage reads this flag only when a reply arrives, so switching it off
                // does not stop audio that is already playing.
                if(isSpeechOn){
                    isSpeechOn = false;
                    voiceButton.setImageResource(R.drawable.voice_off);
                }else{
                    isSpeechOn = true;
                    voiceButton.setImageResource(R.drawable.voice_on);
                }
            }
        });
    }



    public void setKeyboardListener(){
        // The input manager is fetched once and captured by both listeners below.
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus and the soft keyboard are requested together, 100 ms after the click.
                messageEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messageEditText.requestFocus();
                        imm.showSoftInput(messageEditText,0);
                    }
                }, 100);

            }
        });

        messageEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Pressing Enter sends a key-down and a key-up; acting on the key-down only means
                // each press sends the message once.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // With the keyboard shown, the toggle hides it.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    messageEditText.clearFocus();
                    // The TextWatcher already mirrors the field into microphoneText; copying once
                    // more guarantees that the text sent below matches the field.
                    microphoneText.setText(messageEditText.getText());
                    listener.sendMessage(microphoneText.getText().toString());
                    // Returning false lets the EditText handle Enter as well.
                    return false;
                }
                return false;
            }
        });
    }

    public void setMicrophoneTextChanged(){
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is copied into microphoneText. This includes the clearing done in
                // setSentMessage, which leaves both views empty.
                microphoneText.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A new Wave drawable is made on each press, with bounds taken from the view's current edges.
     */
    public void startWaveView(){
        waveView.setVisibility(View.VISIBLE);
        Wave wave = new Wave();
        wave.setColor(Color.parseColor("#0083C1"));
        wave.setBounds(waveView.getLeft(),waveView.getTop(),waveView.getRight(),waveView.getBottom());
        waveView.setIndeterminateDrawable(wave);
    }

    public void stopWaveView(){
        waveView.setVisibility(View.GONE);
    }

    public void startLoading(){
        loadingView.setVisibility(View.VISIBLE);
        ThreeBounce threeBounce = new ThreeBounce();
        threeBounce.setColor(Color.parseColor("#FF7F61"));
        loadingView.setIndeterminateDrawable(threeBounce);
    }

    public void stopLoading(){
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The API 26 requirement comes from speak, which this method may start.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setSentMessage(SentMessageDAO sentMessage) {
        // Only the first action is checked, and the size test keeps get(0) off an empty list. For
        // example, actions whose first entry has type "redirect" finish the activity, while an
        // empty list or any other type skips this block.
        if(sentMessage.getActions().size() > 0 && (sentMessage.getActions().get(0).getType().equals("redirect"))){

            Intent intent = new Intent();
            intent.putExtra("extra_task_id",sentMessage.getActions().get(0).getData().getTaskID());
            intent.putExtra("extra_section_id",sentMessage.getActions().get(0).getData().getSectionID());
            intent.putExtra("extra_sub_section_id",sentMessage.getActions().get(0).getData().getSubSectionID());
            // The caller of this activity receives RESULT_OK with the task, section and
            // sub-section ids as extras.
            this.getActivity().setResult(Activity.RESULT_OK,intent);
            this.getActivity().finish();
        }
        // The method goes on after finish, so the reply is still added, the inputs are cleared and
        // the reply may be spoken.
        adapter.addMessage(sentMessage.getReceivedMessage());
        microphoneText.setText("");
        // Clearing the edit field fires the TextWatcher, which clears microphoneText as well.
        messageEditText.setText("");
        stopLoading();

        if (isSpeechOn){
            // The application context and the reply text are taken on the UI thread, so the worker
            // thread holds no reference to the fragment's activity.
            final Context context = getActivity().getApplicationContext();
            final String reply = sentMessage.getReceivedMessage().getMessage();
            // The synthesis waits on the network, so it runs on a thread of its own.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        speak(context, reply);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }, "speak").start();
        }


    }

    /**
     * Starts the spinner before the outgoing message is shown; setSentMessage stops it when the
     * reply comes back.
     */
    public void sendMessage(MessageDAO message){
        startLoading();
        adapter.addMessage(message);
    }

    public void setMessages(ArrayList<MessageDAO> messages){
        adapter.loadMessages(messages);
    }


    /**
     * SpeechRecognizer delivers these callbacks on the main thread, so they can update views
     * directly.
     */
    class SpeechListener implements RecognitionListener{


        @Override
        public void onBufferReceived(byte[] buffer) {
        }
        @Override
        public void onBeginningOfSpeech() {

        }
        @Override
        public void onRmsChanged(float rmsdB) {
        }
        @Override
        public void onReadyForSpeech(Bundle params) {
        }
        @Override
        public void onPartialResults(Bundle partialResults) {
            ArrayList<String> matches = partialResults
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

            String text = "";
            for (String result : matches)
                text += result + "\n";
            microphoneText.setText("");
            // Only the first alternative is shown.
            microphoneText.setText(matches.get(0));
            if(speech != null){
                speech.destroy();
            }
        }
        @Override
        public void onError(int error) {
            // An error sends nothing. The recognizer is kept until the next press, when
            // createSpeech destroys it.
            speech.stopListening();
        }
        @Override
        public void onResults(Bundle results) {
            ArrayList<String> matches = results
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            String text = "";
            for (String result : matches)
                text += result + "\n";
            microphoneText.setText("");
            // The first of up to three transcripts is shown and used. For results "book a job",
            // "book a jog" and "look a job", "book a job" appears and is sent.
            microphoneText.setText(matches.get(0));
            if(speech != null){
                speech.destroy();
            }
            if(microphoneText.getText().length() > 0){
                listener.sendMessage(microphoneText.getText().toString());
                microphoneText.setHint("");
            }else{
                Toast.makeText(getActivity().getApplicationContext(),"Please say something!",Toast.LENGTH_SHORT).show();
                microphoneText.setHint("");
            }
        }

        @Override
        public void onEndOfSpeech() {
            // Stops capture as soon as the recognizer detects that the user has stopped speaking,
            // even if the button is still held.
            speech.stopListening();
        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }
    }

}
