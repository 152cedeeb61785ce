/*
 * Swing action labelled Visieren with mnemonic Alt+V, which is also named in the tooltip; firing
 * it calls switchToPanel with the key Sign on the frame set through setMainFrame.
 */
package ch.il06.zeiterfassung.gui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

/**
 * Wird aufgerufen um das Visierungspanel anzuzeigen
 */
public class SignAction extends ApplicationAction {

    public SignAction() {
        this.putValue(NAME, "Visieren");
        this.putValue(MNEMONIC_KEY, KeyEvent.VK_V);
        this.putValue(SHORT_DESCRIPTION, "Zeiterfassung visieren (Alt + V)");
    }

    public void actionPerformed(ActionEvent ae) {
        mf.switchToPanel("Sign");
    }
}
