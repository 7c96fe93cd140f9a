/*
 * Checks how ErrorUtils.parseError turns the JSON body of a failed Retrofit response into an
 * ErrorDAO. It uses the application's own Retrofit, so the same converters apply.
 */
package com.renvetor.workman.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.api.ErrorDAO;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ErrorUtilsTest {

    // the Retrofit that the app hands its presenters
    private final Retrofit retrofit = ((WorkmanWorksApplication) RuntimeEnvironment.getApplication()).getAppComponent().retrofit();

    private ErrorDAO parse(int code, String body) {
        // Response.error builds a failed response with the given status code and a JSON body.
        return ErrorUtils.parseError(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), body)), retrofit);
    }

    @Test
    public void readsTheMessageOfA400AndTheAvailableDatesOfA412() {
        ErrorDAO badRequest = parse(400, "{\"error\":\"Company not found\"}");
        assertEquals("Company not found", badRequest.getMessage());
        assertNull(badRequest.getAdditionalInfo());

        // A 412 also carries additionalInfo.availableDates, epoch milliseconds that come back as a
        // list of longs.
        ErrorDAO taken = parse(412, "{\"error\":\"Time taken\",\"additionalInfo\":{\"availableDates\":[1700000000000,1700003600000]}}");
        assertEquals("Time taken", taken.getMessage());
        assertEquals(Arrays.asList(1700000000000L, 1700003600000L), taken.getAdditionalInfo().getAvailableDates());
    }

    @Test
    public void anEmptyBodyGivesAnErrorWithoutMessage() {
        // An empty body still gives an ErrorDAO, only with no message.
        assertNull(parse(401, "").getMessage());
    }
}
