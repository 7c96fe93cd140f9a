/*
 * Dagger module that builds the app's HTTP stack. It provides a singleton OkHttpClient with
 * logging, one-minute connect and read timeouts and an optional host rewrite. It also provides a
 * singleton Retrofit whose client is derived from that OkHttpClient, with the authorization
 * service added as an interceptor.
 */
package com.renvetor.workman.di.modules;

import android.content.SharedPreferences;
import android.util.Log;

import com.renvetor.workman.service.AuthorizationService;
import com.renvetor.workman.service.AuthorizationServiceImpl;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@dagger.Module
public class NetModule {

    /**
     * Set by NetModule_MembersInjector from the preferences binding of this name.
     */
    @Inject
    @Named("workman_works.app_preferences")
    SharedPreferences preferences;

    @Provides
    @Singleton
    OkHttpClient provideHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Headers and bodies carry PINs and tokens, so nothing is logged unless the OkHttp tag is
        // set to DEBUG on the device (adb shell setprop log.tag.OkHttp DEBUG).
        logging.setLevel(Log.isLoggable("OkHttp", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // The logger is added first, so it records each request before the rewrite below runs and
        // shows the original host.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .addInterceptor(logging)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES);
        // workman.server (e.g. http://127.0.0.1:8080/): every request goes to that scheme, host and
        // port, keeping path and query. Unset, nothing changes.
        final HttpUrl server = HttpUrl.parse(System.getProperty("workman.server", ""));
        if (server != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // For example, a property naming an http host on port 8080 sends a request for
                    // /jobs?page=2 to that host over http, keeping the same path and query. If the
                    // property gives no port, HttpUrl uses the scheme's default.
                    return chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build());
                }
            });
        }
        return builder.build();
    }

    @Provides
    @Singleton
    @Inject
    Retrofit provideRetrofit(OkHttpClient client, AuthorizationService auth) {
        // The auth service must be an AuthorizationServiceImpl, or the cast throws
        // ClassCastException. Its interceptor runs after logging and the rewrite, so the logs do
        // not show what it adds.
        return new Retrofit.Builder()
                .baseUrl("https://api.backend.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.newBuilder().addInterceptor((AuthorizationServiceImpl)auth).build())
                .build();
    }
}
