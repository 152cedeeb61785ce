/*
 * Swing action labelled Ferien with mnemonic Alt+F; firing it calls switchToPanel with the key
 * Holiday on the frame set through setMainFrame.
 */
package ch.il06.zeiterfassung.gui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class HolidayAction extends ApplicationAction {

    public HolidayAction() {
        this.putValue(NAME, "Ferien");
        this.putValue(MNEMONIC_KEY, KeyEvent.VK_F);
        this.putValue(SHORT_DESCRIPTION, "Ferien eintragen  (Alt + F)");
    }

    public void actionPerformed(ActionEvent ae) {
        mf.switchToPanel("Holiday");
    }
}
