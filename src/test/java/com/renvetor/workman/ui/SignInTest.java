/*
 * Drives the sign-in and invitation screens under Robolectric against the test backend. Each test
 * types into fields, clicks, and waits with await until the server's answer shows as a view
 * change, a toast or the activity finishing. It then checks three things: the activity started
 * next, the token the app saved in preferences against the backend's token map, and the backend's
 * rows. Reading backend.pins takes the place of receiving the PIN.
 */
package com.renvetor.workman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.renvetor.workman.BackendTest;
import com.renvetor.workman.R;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends BackendTest {

    /**
     * The tests read the saved token from this file under the key authentication_token, so the
     * name must match what the app writes. A missing key reads as the empty string.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("workman_works.app_preferences", Context.MODE_PRIVATE);

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String nextStarted(Activity activity) {
        // Robolectric removes the intent from its queue of started activities, so a second call
        // gives the next one. With nothing started it returns null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theLauncherOpensTheSignInWithoutATokenAndTheMainScreenWithOne() throws Exception {
        // The splash is built twice: before signedIn it must start the sign-in, and after it the
        // main screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(Robolectric.buildActivity(SplashScreen.class).setup().get()));
        signedIn("5550100");
        assertEquals(MainActivity.class.getName(), nextStarted(Robolectric.buildActivity(SplashScreen.class).setup().get()));
    }

    @Test
    public void signsInByPhoneStoresTheTokenAndOpensTheCompanyChoice() {
        // what the app's HTTP client writes to the log
        StringBuilder logged = new StringBuilder();
        Logger okhttp = Logger.getLogger("okhttp3.OkHttpClient");
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.append(record.getMessage()).append('\n'); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        okhttp.addHandler(handler);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_field, "5550100");
        click(login, R.id.send_button);
        await(() -> login.findViewById(R.id.pin_field).getVisibility() == View.VISIBLE);
        type(login, R.id.pin_field, backend.pins.get("5550100"));
        click(login, R.id.sign_in_button);
        await(login::isFinishing);
        assertEquals(TutorialActivity.class.getName(), nextStarted(login));
        // The token the app saved must map to user id 1 in the backend's token map.
        assertEquals(Integer.valueOf(1), backend.tokens.get(preferences.getString("authentication_token", "")));
        okhttp.removeHandler(handler);
        // The saved token must not appear anywhere in what the HTTP client logged during the whole
        // exchange.
        assertFalse(logged.toString(), logged.toString().contains(preferences.getString("authentication_token", "")));
    }

    @Test
    public void signsInByEmailAfterAWrongPinShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_field, "sam@example.com");
        click(login, R.id.send_button);
        await(() -> backend.pins.containsKey("sam@example.com") && login.findViewById(R.id.pin_field).isShown());
        // The backend makes six-digit PINs, so this text can never match one.
        type(login, R.id.pin_field, "wrong");
        click(login, R.id.sign_in_button);
        await(() -> "Wrong PIN".equals(ShadowToast.getTextOfLatestToast()));
        // The real PIN still works because the backend removes a PIN only when it matches, so the
        // wrong try left it in place.
        type(login, R.id.pin_field, backend.pins.get("sam@example.com"));
        click(login, R.id.sign_in_button);
        await(login::isFinishing);
        assertTrue(backend.tokens.containsKey(preferences.getString("authentication_token", "")));
    }

    @Test
    public void anUnknownPhoneShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_field, "5559999");
        click(login, R.id.send_button);
        // No user matches this phone, so the backend answers 401 with this message and the app
        // shows it as a toast.
        await(() -> "No user with this phone or e-mail".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registersFromAnInvitationAfterAnEmptyCodeShowsTheServersMessage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.invitation_code, "");
        click(register, R.id.check_code_button);
        await(() -> "This invitation code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.invitation_code, "4321");
        click(register, R.id.check_code_button);
        // Once code 4321 is accepted, the profile form shows, prefilled from the invited user's
        // row (first name Nina).
        await(() -> register.findViewById(R.id.profile_layout).isShown());
        assertEquals("Nina", ((EditText) register.findViewById(R.id.first_name)).getText().toString());
        type(register, R.id.phone, "5550122");
        click(register, R.id.confirm_button);
        // next_button may not exist until the PIN step is shown, hence the null check before
        // isShown.
        await(() -> register.findViewById(R.id.next_button) != null && register.findViewById(R.id.next_button).isShown());
        // The PIN is looked up under the phone just typed, 5550122, since the PIN request is made
        // for that number.
        type(register, R.id.edit_text, backend.pins.get("5550122"));
        click(register, R.id.next_button);
        await(register::isFinishing);
        assertEquals(TutorialActivity.class.getName(), nextStarted(register));
        assertEquals(Integer.valueOf(2), backend.tokens.get(preferences.getString("authentication_token", "")));
        // The typed phone must have been written to user 2's row in the backend.
        assertEquals("5550122", backend.find("users", "id", 2).get("phone").getAsString());
    }
}
