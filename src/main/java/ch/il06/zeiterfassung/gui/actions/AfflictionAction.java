/*
 * Swing action labelled Krankheit with mnemonic Alt+K; firing it calls switchToPanel with the key
 * Affliction on the frame set through setMainFrame.
 */
package ch.il06.zeiterfassung.gui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class AfflictionAction extends ApplicationAction {

    public AfflictionAction() {

        this.putValue(NAME, "Krankheit");
        this.putValue(MNEMONIC_KEY, KeyEvent.VK_K);
        this.putValue(SHORT_DESCRIPTION, "Krankheit eintragen (Alt + K)");
    }

    public void actionPerformed(ActionEvent ae) {
        mf.switchToPanel("Affliction");
    }
}
