/*
 * Callbacks that start or review the inspection of a given task.
 */
package com.renvetor.workman.utils.listeners;

import com.renvetor.workman.api.TaskDAO;

public interface NewsFeedListener {
    void startInspection(TaskDAO task);

    void reviewInspection(TaskDAO task);
}
