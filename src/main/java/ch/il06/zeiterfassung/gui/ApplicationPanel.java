/*
 * Base for content panels: it keeps the main frame and its menu panel, and refreshButtons shows
 * the menu buttons for the logged-in user's role, then revalidates the frame.
 */
package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Role;

import javax.swing.JPanel;

public abstract class ApplicationPanel extends JPanel {

	MainFrame mf;
	MenuLayoutPanel mlp;

	public ApplicationPanel(MainFrame mf) {

		this.mf = mf;
		this.mlp = mf.getReferenceOfMLP();

	}

	public void refreshButtons() {

		if (mf.getUser().getRole().equals(Role.Apprentice)) {

			mlp.showUserButtons();

		}

		if (mf.getUser().getRole().equals(Role.Master)) {

			mlp.showAdminButtons();

		}

		mf.validate();
	}

	public abstract String getTitle();

}
