package com.renvetor.workman.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvetor.workman.api.ErrorDAO;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ErrorUtilsTest {

    // the converters in NetModule's order
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    private ErrorDAO parse(int code, String body) {
        return ErrorUtils.parseError(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), body)), retrofit);
    }

    @Test
    public void readsTheMessageOfA400AndTheAvailableDatesOfA412() {
        ErrorDAO badRequest = parse(400, "{\"error\":\"Company not found\"}");
        assertEquals("Company not found", badRequest.getMessage());
        assertNull(badRequest.getAdditionalInfo());

        ErrorDAO taken = parse(412, "{\"error\":\"Time taken\",\"additionalInfo\":{\"availableDates\":[1700000000000,1700003600000]}}");
        assertEquals("Time taken", taken.getMessage());
        assertEquals(Arrays.asList(1700000000000L, 1700003600000L), taken.getAdditionalInfo().getAvailableDates());
    }

    @Test
    public void anEmptyBodyGivesAnErrorWithoutMessage() {
        assertNull(parse(401, "").getMessage());
    }
}
