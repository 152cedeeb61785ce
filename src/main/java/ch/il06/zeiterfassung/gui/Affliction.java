package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Type;

/**
 * Absence form for illness, differing from Absences only by its title and the type it stores.
 */
public class Affliction extends Absences {

	public Affliction(MainFrame mf) {
		super(mf);
		
		mlp = mf.getReferenceOfMLP();
		type = Type.Krankheit;

	}

	@Override
	public String getTitle() {
		return "Krankheiten";
	}

}
