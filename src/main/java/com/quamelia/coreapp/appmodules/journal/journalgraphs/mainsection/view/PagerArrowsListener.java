/*
 * Callback pair that the month pager's previous and next arrow views call when clicked.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view;

public interface PagerArrowsListener {

    public void prevClick();

    public void nextClick();
}
