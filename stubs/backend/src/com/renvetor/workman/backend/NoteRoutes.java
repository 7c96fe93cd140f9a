/*
 * Notes on inspection sections and sub-sections: routes of the replacement backend.
 */
package com.renvetor.workman.backend;

class NoteRoutes {

    static void register(Backend b) {
    }
}
