/*
 * The photo field links each camera request to its result, and the grid and the listener both get
 * the file only after the camera reports success. newInstance supplies location, room and listener
 * as plain fields, which onCreateView and onActivityResult read.
 */
package com.renvetor.workman.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.adapter.PhotoAdapter;
import com.renvetor.workman.utils.listeners.InspectionListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Takes photos of a room or one of its objects with the device's camera, each into a file of its
 * own, shows them, and hands each one to the InspectionListener, which stores and registers it.
 */
public class DialogTakePhotos extends DialogFragment {
    /**
     * Request code checked in onActivityResult to recognise the camera's answer.
     */
    static final int TAKE_PHOTO = 6;

    @BindView(R.id.address) TextView address;
    @BindView(R.id.room_name) TextView roomName;
    @BindView(R.id.take_photo) ImageView takePhoto;
    @BindView(R.id.photos_list) RecyclerView photosList;
    @BindView(R.id.next_button) ImageView nextButton;

    private String location;
    private String room;
    private InspectionListener listener;
    private PhotoAdapter photoAdapter;
    private File photo;

    /**
     * The location and room name are shown at the top, and the listener gets each successful
     * photo.
     */
    public static DialogTakePhotos newInstance(String location, String roomName, InspectionListener listener) {
        DialogTakePhotos dialog = new DialogTakePhotos();
        dialog.location = location;
        dialog.room = roomName;
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspections_photos, container, false);
        ButterKnife.bind(this, view);
        address.setText(location);
        roomName.setText(room);
        // The column count comes from PhotoAdapter, so the grid and the adapter agree on row size.
        photosList.setLayoutManager(new GridLayoutManager(getActivity(), PhotoAdapter.NUMBER_OF_ITEMS_IN_ROW));
        // Starts empty; photos are added one at a time as captures succeed.
        photoAdapter = new PhotoAdapter(getContext(), new ArrayList<Uri>());
        photosList.setAdapter(photoAdapter);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next only closes the dialog; each photo has already been passed to the listener
                // when it was taken.
                dismiss();
            }
        });
        return view;
    }

    private void takePhoto() {
        // A new time-based name on each press keeps earlier photos from being overwritten.
        photo = new File(Environment.getExternalStorageDirectory(), "inspection_" + System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", photo));
        startActivityForResult(cameraIntent, TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture is ignored, so the file is neither shown nor passed on.
        if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // The grid shows the file through a plain file URI, while the camera wrote it through
            // the content URI.
            photoAdapter.addPhoto(Uri.fromFile(photo));
            listener.uploadPhoto(photo);
        }
    }
}
