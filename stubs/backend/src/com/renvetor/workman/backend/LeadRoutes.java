/*
 * Leads and bids: routes of the replacement backend.
 */
package com.renvetor.workman.backend;

class LeadRoutes {

    static void register(Backend b) {
    }
}
