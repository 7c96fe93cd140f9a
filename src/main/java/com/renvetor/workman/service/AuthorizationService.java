/*
 * Declares the single operation for obtaining the current authentication token string.
 */
package com.renvetor.workman.service;

public interface AuthorizationService {

  public String getAuthToken();
}
