/*
 * Shows an inspection step's photos in a grid, lets the user add more with the camera and moves on
 * to the room step. A photo handed in through setPhoto before the view exists joins the grid in
 * onViewCreated. The camera writes to one fixed file, and onActivityResult decodes it, copies it
 * into the media store and, when both succeed, adds the resulting URI to the adapter. Next
 * replaces this step with the room step on the back stack.
 */
package com.renvetor.workman.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class InspectionsPhotosFragment extends Fragment {

    private String TAG = InspectionsPhotosFragment.class.getSimpleName();
    /**
     * Request code that ties the camera's result back to onActivityResult.
     */
    public static final int OPEN_CAMERA = 5;
    /**
     * Every capture writes to this one file on external storage, so each new photo overwrites the
     * last before it is copied.
     */
    public static final String INITIAL_PHOTO_PATH = Environment.getExternalStorageDirectory() + File.separator + "travtusWorkman.jpg";

    @BindView(R.id.address) TextView address;
    @BindView(R.id.room_name) TextView roomName;
    @BindView(R.id.take_photo) ImageView takePhoto;
    @BindView(R.id.photos_list) RecyclerView photosList;
    @BindView(R.id.next_button) ImageView nextButton;

    /**
     * Rebuilt with each view but backed by the same photos list.
     */
    private PhotoAdapter photoAdapter;
    /** the photos of the grid; they outlive the view, so Back to this step shows them again */
    private ArrayList<Uri> photos = new ArrayList<>();

    private Uri initialUri;

    private InspectionListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inspections_photos, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photosList.setLayoutManager(new GridLayoutManager(getActivity(), PhotoAdapter.NUMBER_OF_ITEMS_IN_ROW));
        photoAdapter = new PhotoAdapter(getContext(), photos);
        photosList.setAdapter(photoAdapter);
        // initialUri is set through setPhoto before the view exists. It is added once, since the
        // photos are kept when the view is rebuilt.
        if (initialUri != null) {
            photoAdapter.addPhoto(initialUri);
            initialUri = null;
        }
        setFonts();
        setListeners();
    }

    /**
     * A call made after the view exists is not picked up until the view is rebuilt, since only
     * onViewCreated reads it.
     */
    public void setPhoto(Uri photoUri) {
        initialUri = photoUri;
    }

    /**
     * The listener is passed on to the room step by Next.
     */
    public void setListener(InspectionListener listener) {
        this.listener = listener;
    }

    private void setFonts() {
        Typeface helveticaNeue = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/HelveticaNeue.ttf");

        address.setTypeface(helveticaNeue);
    }

    private void takePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(INITIAL_PHOTO_PATH);
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for the app with a path covering this file, or getUriForFile throws
        // IllegalArgumentException.
        Uri outputFileUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", file);
        // EXTRA_OUTPUT makes the camera write the full image to that file instead of returning a
        // thumbnail in the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        // Starting from the fragment routes the result to this fragment's onActivityResult.
        startActivityForResult(cameraIntent, OPEN_CAMERA);
    }

    private void setListeners() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InspectionsRoomFragment fragment = new InspectionsRoomFragment();
                // Only the listener is handed to the room step here; no section, task ID or
                // location is set.
                fragment.setListener(listener);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.checkout_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures, a missing or undecodable file, a copy the media store does
        // not keep and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == OPEN_CAMERA) {
                // decodeFile returns null when the file is missing or not an image, which ends the
                // handling here.
                Bitmap photoBitmap = BitmapFactory.decodeFile(INITIAL_PHOTO_PATH);
                if (photoBitmap == null) return;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // insertImage stores a copy with an empty title and no description and returns its
                // content URI as a string, or null when the insert fails.
                String uri = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), photoBitmap, "", null);
                if (uri != null) photoAdapter.addPhoto(Uri.parse(uri));
            }
        }
    }
}
