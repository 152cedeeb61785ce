/*
 * Table model with one row per day of the month chosen in the Sign panel, showing worked (IST) and
 * target (SOLL) minutes and their differences. The constructor reads the apprentice's calendar and
 * calls update. update sizes the per-day arrays from getRowCount, sets weekday targets, and adds
 * worktimes, outfall days, group days and official holidays to IST as minutes; it then fires a
 * table change. getValueAt only formats values from these arrays, so update must fill them before
 * the table reads them, and it must run again after the month in Sign changes.
 */
package ch.il06.zeiterfassung.gui.tables;

import ch.il06.zeiterfassung.db.Calendar;
import ch.il06.zeiterfassung.db.Day;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.GroupDay;
import ch.il06.zeiterfassung.db.OfficialHoliday;
import ch.il06.zeiterfassung.db.OutfallDay;
import ch.il06.zeiterfassung.db.Type;
import ch.il06.zeiterfassung.db.User;
import ch.il06.zeiterfassung.db.UserCalendar;
import ch.il06.zeiterfassung.db.WorkDay;
import ch.il06.zeiterfassung.db.Worktime;
import ch.il06.zeiterfassung.gui.Sign;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

public class SignTableModel extends DefaultTableModel {

    User lehrling;
    User berufsbildner;

    Sign sign;
    Calendar cal;
    GregorianCalendar gregCal;

    String[] columnNames = { "Datum", "Vormittag", "Nachmittag", "IST Zeit", "SOLL Zeit", "Differenz", "Differenz Aktuell" };

    // pro Tag des gewaehlten Monats: Arbeitszeiten als Text, IST und SOLL in Minuten
    String[] vormittag;
    String[] nachmittag;
    int[] ist;
    int[] soll;

    public SignTableModel(User lehrling, Calendar cal, Sign sign) {
        this.sign = sign;
        this.lehrling = lehrling;
        DbInterface db = Db.getInstance();

        // update reads work days and outfall days from this calendar, so it must be set before
        // update is called.
        this.cal = db.getCalendarByApprentice(lehrling);
        
        update();
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {

        // sign is null if this runs during the superclass constructor, which finishes before this
        // class assigns its fields.
        if (sign == null) {
            return 0;
        }

        // eine Zeile pro Tag des gewaehlten Monats
        gregCal = new GregorianCalendar();
        // sign gives the month 1-based, GregorianCalendar takes it 0-based. Day 1 avoids rolling
        // into the next month; month 2 of 2024 gives 29 rows.
        gregCal.set(sign.getYear(), sign.getMonth() - 1, 1);
        return gregCal.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
    }

    public Object getValueAt(int row, int col) {
        switch (col) {
            // The row index is the day minus one, so row 0 in month 3 of 2024 gives "1.3.2024".
            case 0: return (row + 1) + "." + sign.getMonth() + "." + sign.getYear();
            case 1: return vormittag[row];
            case 2: return nachmittag[row];
            case 3: return zeit(ist[row]);
            case 4: return zeit(soll[row]);
            case 5: return zeit(ist[row] - soll[row]);
            default:
                int summe = 0;
                // This is a running total of IST minus SOLL from day 1 up to this row; daily
                // differences of +30 and -60 give "-0:30" on the second row.
                for (int i = 0; i <= row; i++) {
                    summe += ist[i] - soll[i];
                }
                return zeit(summe);
        }
    }

    /**
     * Minuten als H:MM, negativ mit Minuszeichen, e.g. -30 gives "-0:30".
     */
    static String zeit(int minuten) {
        return (minuten < 0 ? "-" : "") + String.format("%d:%02d", Math.abs(minuten) / 60, Math.abs(minuten) % 60);
    }

    /**
     * Eine Arbeitszeit als "HH:MM - HH:MM".
     */
    static String zeitraum(Worktime wt) {
        // From and to are seconds since midnight, so a value of 27000 is shown as "07:30".
        return String.format("%02d:%02d - %02d:%02d", wt.getFrom() / 3600, wt.getFrom() % 3600 / 60, wt.getTo() / 3600, wt.getTo() % 3600 / 60);
    }

    /**
     * Liefert den Index (Tag - 1) eines Tages im gewaehlten Monat.
     */
    private int index(Day day) {
        // This reuses the shared gregCal; days outside the chosen month and year give -1, and
        // callers skip them.
        gregCal.setTime(day.getDate());
        if (gregCal.get(GregorianCalendar.MONTH) + 1 != sign.getMonth() || gregCal.get(GregorianCalendar.YEAR) != sign.getYear()) {
            return -1;
        }
        return gregCal.get(GregorianCalendar.DAY_OF_MONTH) - 1;
    }

    /**
     * Liest die Tage des gewaehlten Monats: Arbeitszeiten, die Abwesenheiten des Lehrlings, die
     * Ausbildungstage seiner Gruppe und die offiziellen Feiertage.
     */
    public void update() {
        // the drop-down sets the month; before that there is nothing to read
        if (sign.getMonth() == 0) {
            return;
        }
        // getRowCount gives the number of days in the month and also replaces gregCal.
        int tage = getRowCount();
        vormittag = new String[tage];
        nachmittag = new String[tage];
        ist = new int[tage];
        soll = new int[tage];
        DbInterface db = Db.getInstance();
        // from is the first day of the month and to is the first day of the next month; for month
        // 12, month index 12 rolls over to January of the next year.
        Date from = new GregorianCalendar(sign.getYear(), sign.getMonth() - 1, 1).getTime();
        Date to = new GregorianCalendar(sign.getYear(), sign.getMonth(), 1).getTime();
        for (int i = 0; i < tage; i++) {
            gregCal = new GregorianCalendar(sign.getYear(), sign.getMonth() - 1, i + 1);
            int wochentag = gregCal.get(GregorianCalendar.DAY_OF_WEEK);
            // Weekdays get Day.SOLL_STUNDEN hours as target minutes and weekends get zero;
            // holidays keep their target, which is offset by adding hours to IST.
            soll[i] = (wochentag == GregorianCalendar.SATURDAY || wochentag == GregorianCalendar.SUNDAY) ? 0 : Day.SOLL_STUNDEN * 60;
        }
        WorkDay[] workDays = db.getWorkDays(from, to, (UserCalendar) cal);
        for (int i = 0; workDays != null && i < workDays.length; i++) {
            int tag = index(workDays[i]);
            if (tag >= 0) {
                Worktime[] wt = workDays[i].getWorktimes();
                // wt[0] is shown as the morning and wt[1] as the afternoon; a second entry for the
                // same day overwrites the text but still adds to IST.
                vormittag[tag] = zeitraum(wt[0]);
                nachmittag[tag] = zeitraum(wt[1]);
                // Seconds become minutes here: 08:00-12:00 plus 13:00-17:00 is 14400 + 14400
                // seconds, which gives 480 minutes.
                ist[tag] += (wt[0].getTo() - wt[0].getFrom() + wt[1].getTo() - wt[1].getFrom()) / 60;
            }
        }
        OutfallDay[] outfallDays = db.getOutfallDays(from, to, (UserCalendar) cal);
        for (int i = 0; outfallDays != null && i < outfallDays.length; i++) {
            // Each outfall day's hours count as worked time, so 8 hours adds 480 minutes to that
            // day.
            addStunden(outfallDays[i], outfallDays[i].getAnzahlStunden());
        }
        // Group days are read only when the apprentice belongs to a group.
        if (lehrling.getGroup() != null) {
            GroupDay[] groupDays = db.getDays(from, to, db.getCalendarByGroup(lehrling.getGroup()));
            for (int i = 0; groupDays != null && i < groupDays.length; i++) {
                addStunden(groupDays[i], groupDays[i].getAnzahlStunden());
            }
        }
        // this read also returns every user's absences: only the official holidays count here
        OfficialHoliday[] holidays = db.getDays(from, to, db.getOfficialHolidayCalendar());
        for (int i = 0; holidays != null && i < holidays.length; i++) {
            if (holidays[i].getType() == Type.Feiertag) {
                addStunden(holidays[i], holidays[i].getAnzahlStunden());
            }
        }
        // A TableModelEvent that carries only the source marks all rows as changed, so the table
        // rereads the row count and the values.
        fireTableChanged(new TableModelEvent(this));
    }

    /**
     * Converts the hours to minutes and adds them to the day's IST; days outside the chosen month
     * are ignored.
     */
    private void addStunden(Day day, int stunden) {
        int tag = index(day);
        if (tag >= 0) {
            ist[tag] += stunden * 60;
        }
    }


}
