/*
 * Callback that reports the id of the company the user picked.
 */
package com.renvetor.workman.utils.listeners;

public interface CompanyListener {
    void companySelected(int companyId);
}
