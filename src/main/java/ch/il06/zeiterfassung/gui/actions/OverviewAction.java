/*
 * Swing action labelled Uebersicht with mnemonic Alt+U; firing it calls switchToPanel with the key
 * Overview on the frame set through setMainFrame.
 */
package ch.il06.zeiterfassung.gui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class OverviewAction extends ApplicationAction {

    public OverviewAction() {

        this.putValue(NAME, "Uebersicht");
        this.putValue(MNEMONIC_KEY, KeyEvent.VK_U);
        this.putValue(SHORT_DESCRIPTION, "Uebersicht anzeigen (Alt + U)");
    }

    public void actionPerformed(ActionEvent ae) {
        mf.switchToPanel("Overview");
    }
}
