/*
 * Company choice, current user, mobile config, device, location, and the news feed lists (appointments, tasks, leads): routes of the replacement backend.
 */
package com.renvetor.workman.backend;

class FeedRoutes {

    static void register(Backend b) {
    }
}
