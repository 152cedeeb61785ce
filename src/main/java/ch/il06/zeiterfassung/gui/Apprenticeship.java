package ch.il06.zeiterfassung.gui;

/**
 * Panel without content whose button refresh is deliberately disabled.
 */
public class Apprenticeship extends ApplicationPanel {

	public Apprenticeship(MainFrame mf) {
		super(mf);

	}

	@Override
	public void refreshButtons() {

		// Nichts soll hier passieren. Sonst werden immer alle Buttons eines
		// Users erstellt, egal ob es sich um einen Admin oder Azubi handelt.

	}

	@Override
	public String getTitle() {

		return null;
	}

}
