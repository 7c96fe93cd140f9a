package com.renvetor.workman;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.renvetor.workman.backend.Backend;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the replacement backend from the tests' own seed on a free loopback port and points the
 * app at it (workman.server), as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        try (InputStream in = BackendTest.class.getResourceAsStream("/seed.json")) {
            backend = Backend.start(0, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        System.setProperty("workman.server", backend.url());
    }

    @After
    public void stopBackend() throws ReflectiveOperationException {
        idle();
        // FileProvider caches its roots statically, but each test has its own storage folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        backend.stop();
        System.clearProperty("workman.server");
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** runs the main looper until the condition holds (Retrofit's callbacks are posted to it) */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** signs in through the backend as the user with this phone did earlier, keeping the token as the app does */
    protected void signedIn(String phone) throws IOException {
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(backend.url() + "oauth/v2/auth?phone=" + phone).build()).execute().close();
        String body = client.newCall(new Request.Builder().url(backend.url() + "oauth/v2/token")
                .post(new FormBody.Builder().add("pin", backend.pins.get(phone)).build()).build()).execute().body().string();
        String token = body.replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1");
        RuntimeEnvironment.getApplication().getSharedPreferences("workman_works.app_preferences", Context.MODE_PRIVATE)
                .edit().putString("authentication_token", token).commit();
    }
}
