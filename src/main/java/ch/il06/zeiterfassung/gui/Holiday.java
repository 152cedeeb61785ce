package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Type;

/**
 * Absence form for holidays, differing from Absences only by its title and the type it stores.
 */
public class Holiday extends Absences {

	public Holiday(MainFrame mf) {
		super(mf);

		mlp = mf.getReferenceOfMLP();
		type = Type.Ferien;

	}

	@Override
	public String getTitle() {
		return "Ferien";
	}

}
