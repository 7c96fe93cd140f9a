/*
 * A dialog where the customer rates the visit as happy or sad and draws a signature; the signature
 * is saved as a file and passed, with the rating, to a CheckOutListener. onViewCreated adds a
 * Signature view that receives the next button and this fragment as its SignatureListener, and
 * sendSignature is where a drawn bitmap arrives. The two rating faces share ratingSelected and
 * happyCustomer, which decide which face is shown as selected. setListener must be called before a
 * signature is sent.
 */
package com.renvetor.workman.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.utils.Signature;
import com.renvetor.workman.utils.listeners.CheckOutListener;
import com.renvetor.workman.utils.listeners.SignatureListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class CheckOutSignatureFragment extends DialogFragment implements SignatureListener {

    private String TAG = "CheckOutSignature";

    @BindView(R.id.rating_happy) ImageView ratingHappy;
    @BindView(R.id.rating_sad) ImageView ratingSad;
    @BindView(R.id.signature_layout) RelativeLayout signatureLayout;
    @BindView(R.id.next_button) ImageView nextButton;
    @BindView(R.id.back_button) ImageView backButton;

    private CheckOutListener listener;

    private boolean ratingSelected = false;
    /**
     * Defaults to true, so a signature sent without any rating tap reports a happy customer.
     * ratingSelected is not consulted when sending.
     */
    private boolean happyCustomer = true;
    private File image;

    public static CheckOutSignatureFragment newInstance() {
        return new CheckOutSignatureFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_out_signature, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An alpha of 76 out of 255 leaves the next button partly transparent when the dialog
        // opens.
        nextButton.setImageAlpha(76);
        Signature signature = new Signature(getActivity(), nextButton, this);
        signatureLayout.addView(signature);

        setListeners();
    }

    public void setListener(CheckOutListener listener){
        this.listener = listener;
    }

    private void setListeners(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ratingHappy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trace: a first tap on happy only sets ratingSelected. A later tap on sad sees
                // ratingSelected and happyCustomer both true, resets the happy face, then marks
                // sad. Tapping the face that is already selected just redraws it.
                if (ratingSelected){
                    if (!happyCustomer){
                        ratingSad.setImageDrawable(getResources().getDrawable(R.drawable.sad_face));
                    }
                }else{
                    ratingSelected = true;
                }
                happyCustomer = true;
                ratingHappy.setImageDrawable(getResources().getDrawable(R.drawable.happy_face_selected));
            }
        });

        ratingSad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ratingSelected){
                    if (happyCustomer){
                        ratingHappy.setImageDrawable(getResources().getDrawable(R.drawable.happy_face));
                    }
                }else{
                    ratingSelected = true;
                }
                happyCustomer = false;
                ratingSad.setImageDrawable(getResources().getDrawable(R.drawable.sad_face_selected));
            }
        });
    }

    @Override
    public void sendSignature(Bitmap bitmap) {
        // The name carries the time in whole seconds, so two signatures sent within one second
        // share a file, and the second overwrites the first.
        String path = Environment.getExternalStorageDirectory() + File.separator + "signature_"
                + Calendar.getInstance().getTimeInMillis()/1000 + ".jpg";
        try {
            // new File(parent, child) nests this whole path string beneath the app's cache
            // directory.
            image = new File(getActivity().getCacheDir(), path);
            if (!image.getParentFile().exists()) {
                // Creates every missing directory on that nested path. The result is not checked,
                // so a failure shows up as an exception from the writes below.
                image.getParentFile().mkdirs();
            }
            if(!image.exists()) {
                image.createNewFile();
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
            byte[] byteArray = stream.toByteArray();
            // try-with-resources closes the stream even when write or flush throws.
            try (FileOutputStream fos = new FileOutputStream(image)) {
                fos.write(byteArray);
                fos.flush();
            }
        } catch (Exception e) {
            // A signature not written is not handed on: the dialog stays for another try.
            Log.d("signature_issue", "signature not written", e);
            return;
        }
        // Runs only once the bytes are written and the stream is closed; the dialog closes
        // afterwards.
        listener.updateAppointmentSignature(image, happyCustomer);
        dismiss();
    }
}
