/*
 * Callbacks for an item identified by type and id: set its required action, take photos, or write
 * a note.
 */
package com.renvetor.workman.utils.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

public interface ObjectListener {
    void selectActionRequired(LinearLayout status, TextView statusTitle, String type, int detailID);

    void takePhotos(String type, int ID);

    void takeNote(String type, int ID, int taskID);
}
