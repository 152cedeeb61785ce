package ch.il06.zeiterfassung.gui;

/**
 * Panel with a fixed title that leaves the menu buttons unchanged.
 */
public class HighDays extends ApplicationPanel {

	String title = "High Days";

	public HighDays(MainFrame mf) {
		super(mf);

	}

	@Override
	public void refreshButtons() {
		// Nichts soll gemacht werden, das HighDay Panel ist nicht für Master

	}

	@Override
	public String getTitle() {

		return title;
	}

}
