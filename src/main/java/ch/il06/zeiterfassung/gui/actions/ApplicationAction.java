/*
 * Base class for the actions; it holds the MainFrame that AllActions sets right after creating
 * each action.
 */
package ch.il06.zeiterfassung.gui.actions;

import ch.il06.zeiterfassung.gui.MainFrame;

import javax.swing.AbstractAction;

public abstract class ApplicationAction extends AbstractAction {

    protected MainFrame mf;
    public void setMainFrame(MainFrame mf){
        this.mf = mf;
    }

}
