/*
 * Swing action labelled Gruppen verwalten with mnemonic Alt+G; firing it calls switchToPanel with
 * the key GroupManagement on the frame set through setMainFrame.
 */
package ch.il06.zeiterfassung.gui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class GroupManagementAction extends ApplicationAction {

    public GroupManagementAction() {
        this.putValue(NAME, "Gruppen verwalten");
        this.putValue(MNEMONIC_KEY, KeyEvent.VK_G);
        this.putValue(SHORT_DESCRIPTION, "Gruppen verwalten (Alt + G)");
    }

    public void actionPerformed(ActionEvent ae) {
        mf.switchToPanel("GroupManagement");
    }
}
