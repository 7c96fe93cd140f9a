package com.renvetor.workman.utils;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import java.io.File;
import java.util.List;

/**
 * Puts photos and signatures in object storage before their names are sent to the server. The key
 * and secret come from the mobile config (kept by MainActivity), the place from the task's or the
 * appointment's S3 path: its first segment is the bucket, the rest the folder.
 */
public class ObjectStorage {

    public static final String AMAZON_KEY = "amazon_key";
    public static final String AMAZON_SECRET = "amazon_secret";

    public interface UploadListener {
        void uploaded();

        void uploadFailed(String message);
    }

    /**
     * Uploads the files off the main thread, each under the name at the same index, and then tells
     * the listener on the main thread.
     */
    public static void upload(SharedPreferences preferences, String path, final List<File> files, final List<String> names,
                              final UploadListener listener) {
        final AmazonS3Client s3 = new AmazonS3Client(new BasicAWSCredentials(
                preferences.getString(AMAZON_KEY, ""), preferences.getString(AMAZON_SECRET, "")));
        // workman.server (e.g. http://127.0.0.1:8080/): the store is that address, path-style.
        // Unset, nothing changes.
        String server = System.getProperty("workman.server");
        if (server != null) {
            s3.setEndpoint(server);
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        String[] place = path.replaceAll("^/+", "").split("/", 2);
        final String bucket = place[0];
        final String folder = place.length > 1 ? place[1] + "/" : "";
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < files.size(); i++) {
                        s3.putObject(bucket, folder + names.get(i), files.get(i));
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.uploaded();
                        }
                    });
                } catch (final RuntimeException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.uploadFailed(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
