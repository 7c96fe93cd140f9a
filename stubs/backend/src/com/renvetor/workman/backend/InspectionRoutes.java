/*
 * Inspections: routes of the replacement backend.
 */
package com.renvetor.workman.backend;

class InspectionRoutes {

    static void register(Backend b) {
    }
}
