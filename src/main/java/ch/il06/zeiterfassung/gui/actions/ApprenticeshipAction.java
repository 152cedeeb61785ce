/*
 * Swing action labelled Ausbildung with mnemonic Alt+A; firing it calls switchToPanel with the key
 * Apprenticeship on the frame set through setMainFrame.
 */
package ch.il06.zeiterfassung.gui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class ApprenticeshipAction extends ApplicationAction {

    public ApprenticeshipAction() {

        this.putValue(NAME, "Ausbildung");
        this.putValue(MNEMONIC_KEY, KeyEvent.VK_A);
        this.putValue(SHORT_DESCRIPTION, "Ausbildung eintragen (Alt + A)");
    }

    public void actionPerformed(ActionEvent ae) {
        mf.switchToPanel("Apprenticeship");
    }
}
