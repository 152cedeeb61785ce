package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Day;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.OfficialHoliday;
import ch.il06.zeiterfassung.db.Type;

import java.util.Date;

/**
 * Absences form with a fixed title that stores official holidays for everyone and leaves the menu
 * buttons unchanged.
 */
public class HighDays extends Absences {

	String title = "High Days";

	public HighDays(MainFrame mf) {
		super(mf);
		type = Type.Feiertag;
	}

	@Override
	void saveDay(Date date) {
		Db.getInstance().getOfficialHolidayCalendar().insertDay(new OfficialHoliday(date, Day.SOLL_STUNDEN, null, type));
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
