/*
 * Supplies an authentication token and, as an OkHttp interceptor, adds an "Authorization: Bearer
 * <token>" header to each outgoing request. The token is read from SharedPreferences under
 * "authentication_token" once at construction and again on every intercept. A value passed to
 * setAuth_token is therefore overwritten by the stored value at the next request. When no token is
 * stored, the request proceeds without the header.
 */
package com.renvetor.workman.service;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthorizationServiceImpl implements AuthorizationService, Interceptor {

  private String auth_token = "";
  private final SharedPreferences preferences;

  public AuthorizationServiceImpl(SharedPreferences preferences) {
    this.preferences = preferences;
    // A missing key yields null here, replacing the empty-string initializer, so getAuthToken can
    // return null.
    auth_token = preferences.getString("authentication_token", null);
  }

  public void setAuth_token(String auth_token) {
    this.auth_token = auth_token;
  }

  @Override public String getAuthToken() {
    return auth_token;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request original = chain.request();

    // Reading again on each request picks up a token saved after construction.
    auth_token = preferences.getString("authentication_token", null);

    // Request customization: add request headers
    Request.Builder requestBuilder = original.newBuilder();
    if (auth_token != null) {

      Log.i("HEADER", "TOKEN SET");

      requestBuilder.addHeader("Authorization", "Bearer " + auth_token);
    } else {
      Log.i("HEADER", "NULL");
    }

    Request request = requestBuilder.build();
    return chain.proceed(request);
  }
}
