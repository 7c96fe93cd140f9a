/*
 * The task card: check-in, no access, suggested materials, tenant information: routes of the replacement backend.
 */
package com.renvetor.workman.backend;

class TaskRoutes {

    static void register(Backend b) {
    }
}
