/*
 * Swing action labelled Verwaltung with no mnemonic; firing it calls switchToPanel with the key
 * Management on the frame set through setMainFrame.
 */
package ch.il06.zeiterfassung.gui.actions;

import java.awt.event.ActionEvent;

/**
 * Wird aufegrufen um das Verwaltungspanel anzuzeigen
 */
public class ManagementAction extends ApplicationAction {

    public ManagementAction() {
        this.putValue(NAME, "Verwaltung");
        this.putValue(SHORT_DESCRIPTION, "Verwaltung");
    }

    public void actionPerformed(ActionEvent ae) {
        mf.switchToPanel("Management");
    }
}
