/*
 * Check-out of tasks and appointments: routes of the replacement backend.
 */
package com.renvetor.workman.backend;

class CheckOutRoutes {

    static void register(Backend b) {
    }
}
