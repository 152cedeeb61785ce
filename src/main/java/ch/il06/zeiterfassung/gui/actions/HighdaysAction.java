/*
 * Swing action labelled Feiertage with mnemonic Alt+F; firing it calls switchToPanel with the key
 * HighDays on the frame set through setMainFrame.
 */
package ch.il06.zeiterfassung.gui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class HighdaysAction extends ApplicationAction {

    public HighdaysAction() {
        this.putValue(NAME, "Feiertage");
        this.putValue(MNEMONIC_KEY, KeyEvent.VK_F);
        this.putValue(SHORT_DESCRIPTION, "Feiertage eintragen (Alt + F)");
    }

    public void actionPerformed(ActionEvent ae) {
        mf.switchToPanel("HighDays");
    }
}
