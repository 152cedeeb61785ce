package ch.il06.zeiterfassung.gui;

/**
 * Titled panel with no components; its button refresh is deliberately disabled.
 */
public class GroupManagement extends ApplicationPanel {

	MenuLayoutPanel mlp;
	String title = "Group Management";

	public GroupManagement(MainFrame mf) {
		super(mf);

		createCenterComponent();

	}

	private void createCenterComponent() {

	}

	@Override
	public void refreshButtons() {

		// Da dieses Panel keine User Buttons hat darf die Superclass Methode
		// nicht ausgeführt werden.

	}

	@Override
	public String getTitle() {

		return title;
	}

}
