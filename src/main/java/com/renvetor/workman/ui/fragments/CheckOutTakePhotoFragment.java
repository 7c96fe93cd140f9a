/*
 * Lets the user take one or more photos of a task during check-out, then passes the collected
 * files to the listener. A capture starts as soon as the view exists, and again on each tap of the
 * add button. takePhoto checks camera and storage permissions first, and
 * onRequestPermissionsResult resumes the chain when a grant arrives. Each capture is written to a
 * file named from the current second. onActivityResult decodes it, shows it in the grid and
 * appends the file and a name to images and imageNames. The next button sends both lists to
 * updateTaskImages. setTask and setListener must be called before the view is created.
 */
package com.renvetor.workman.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.utils.listeners.CheckOutListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class CheckOutTakePhotoFragment extends Fragment {
    /**
     * There is no separator after "checkout", so each photo lands in the external storage root as
     * "checkout" plus epoch seconds plus ".jpg".
     */
    public static final String INITIAL_PHOTO_PATH = Environment.getExternalStorageDirectory()+ File.separator+"checkout";
    public static final int OPEN_CAMERA_PERMISSION = 1;
    public static final int OPEN_CAMERA_READ_PERMISSION = 2;
    public static final int OPEN_CAMERA = 5;
    String imageFilePath;
    private String photoPath;
    private String TAG = CheckOutTakePhotoFragment.class.getSimpleName();
    @BindView(R.id.next_button)
    ImageView nextButton;
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.photos_list)
    RecyclerView photosList;
    @BindView(R.id.add_photo_button)
    FloatingActionButton addPhotoButton;
    private PhotoAdapter photoAdapter;
    private CheckOutListener listener;
    private TaskDAO task;
    /**
     * images and imageNames run in parallel: entry i of each belongs to the same capture and to
     * position i in photoAdapter.
     */
    private ArrayList<File> images = new ArrayList<>();
    private ArrayList<String> imageNames = new ArrayList<>();
    private static final int REQUEST_CAPTURE_IMAGE = 100;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_check_out_take_photo, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        photosList.setLayoutManager(new GridLayoutManager(getActivity(), PhotoAdapter.NUMBER_OF_ITEMS_IN_ROW));
        photoAdapter = new PhotoAdapter(getContext(), new ArrayList<Uri>()) {
            @Override
            public void deletePhoto(int position) {
                // a deleted photo is not sent either
                super.deletePhoto(position);
                // position is an int, so remove(int) drops by index. Both lists shrink together
                // with the adapter, which keeps later indices matched.
                images.remove(position);
                imageNames.remove(position);
            }
        };
        photosList.setAdapter(photoAdapter);

        // This starts the permission checks and, if every permission is granted, the camera.
        // Starting the activity does not block, so the texts and listeners below are still set.
        takePhoto();

        setFonts();


        address.setText(task.getBuildingLocation());
        details.setText(task.getTitle());
        status.setText(task.getTaskStatus());

        setListeners();

    }

    private void setFonts() {
        Typeface helveticaNeue = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf");
        address.setTypeface(helveticaNeue);
        details.setTypeface(helveticaNeue);
        status.setTypeface(helveticaNeue);
    }

    public void setListener(CheckOutListener listener) {
        this.listener = listener;
    }

    public void setTask(TaskDAO task) {
        this.task = task;
    }

    private void takePhoto() {
        // SDK 22 is the last level without runtime permissions. This request goes through the
        // activity, while the ones below go through the fragment and come back to this fragment's
        // onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT>22){
            if ((ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            }
        }

        // Camera is checked first. If camera is granted but read storage is not, write storage is
        // requested with code 3, and its grant re-enters the callback. Capture starts directly
        // only when camera and read storage are both granted.
        if (ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    OPEN_CAMERA_PERMISSION);
        }
        else if (ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {

            requestWritePermission();
        }
        else{

            startImageCaptureActivity();
        }
    }

    private void requestReadPermission(){

        requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                OPEN_CAMERA_READ_PERMISSION);
    }
    private void requestWritePermission(){

        requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 3 is the write-storage request and is handled like the camera request. Results for
        // code 2 reach no branch here, and neither does a denial: it is not asked again, and the
        // capture does not start.
        if ((requestCode == OPEN_CAMERA_PERMISSION || requestCode == 3)
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Requesting read storage does not stop this flow. The write check below still runs
            // and may start the capture in the same call.
            if (ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {

                requestReadPermission();
            }
            // Capture starts from this callback only when write storage is granted. Otherwise
            // write is requested.
            if (ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {

                requestWritePermission();
            }
            else{

                startImageCaptureActivity();
            }
        }
    }

    private void startImageCaptureActivity() {
        Intent openCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // photoPath is kept in a field because onActivityResult reads it after the camera returns.
        // With one-second resolution, captures started within the same second get the same path.
        photoPath = INITIAL_PHOTO_PATH + Calendar.getInstance().getTimeInMillis() / 1000 + ".jpg";
        File photo = new File(photoPath);
        // The camera writes the full image to this content URI under the "<package>.provider"
        // authority. That is why onActivityResult reads the file at photoPath and does not use the
        // returned intent.
        openCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(getContext(),
                        getContext().getApplicationContext()
                                .getPackageName() + ".provider", photo));

        startActivityForResult(openCamera, OPEN_CAMERA);
    }


    private void setListeners() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are sent as they stand at tap time, including when they are empty.
                listener.updateTaskImages(images,imageNames);
            }
        });

        addPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                takePhoto();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == OPEN_CAMERA) {
            // decodeFile gives null when the file is absent or cannot be decoded. That case takes
            // the error branch and records nothing.
            Bitmap photoBitmap = BitmapFactory.decodeFile(photoPath);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (photoBitmap != null) {

                // The image is recompressed as JPEG at quality 100. A copy goes into the media
                // store for the grid (the captured file itself when the store keeps none), then the
                // captured file is overwritten with the recompressed bytes.
                photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                String stored = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), photoBitmap, "", null);
                // insertImage returns null when the media store does not accept the image.
                Uri uri = stored != null ? Uri.parse(stored) : Uri.fromFile(new File(photoPath));

                photoAdapter.addPhoto(uri);
                File f = new File(photoPath);
                byte[] bitmapdata = bytes.toByteArray();
                FileOutputStream fos = null;
                // A write failure is only printed. The file is still added to images below.
                try {
                    fos = new FileOutputStream(f);
                    fos.write(bitmapdata);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The name is built from the time the result arrives, so its seconds can differ
                // from those in photoPath.
                String fileName = "checkout" + Calendar.getInstance().getTimeInMillis() / 1000 + ".jpg";
                imageNames.add(fileName);
                images.add(f);

            }else {

                listener.showErrorMessage(getResources().getString(R.string.photo_error));
            }
        }
    }
}
