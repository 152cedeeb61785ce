/*
 * Admin overview panel that only fetches the menu panel reference and has no title.
 */
package ch.il06.zeiterfassung.gui;

public class AdminOverview extends ApplicationPanel {

	MenuLayoutPanel mlp;

	public AdminOverview(MainFrame mf) {
		super(mf);

		mlp = mf.getReferenceOfMLP();

	}

	@Override
	public String getTitle() {

		return null;
	}

}
