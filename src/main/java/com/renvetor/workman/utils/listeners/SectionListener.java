/*
 * Callback that reports the list position of the section just opened.
 */
package com.renvetor.workman.utils.listeners;

public interface SectionListener {
    void sectionOpened(int position);
}
