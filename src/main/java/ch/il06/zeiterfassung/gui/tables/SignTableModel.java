package ch.il06.zeiterfassung.gui.tables;

import ch.il06.zeiterfassung.db.Calendar;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.DbInterface;
import ch.il06.zeiterfassung.db.User;
import ch.il06.zeiterfassung.gui.Sign;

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

    public SignTableModel(User lehrling, Calendar cal, Sign sign) {
        this.sign = sign;
        DbInterface db = Db.getInstance();

        this.cal = db.getCalendarByApprentice(lehrling);
        
        update();
    }

    public String getColumnName(int col) {
        return columnNames[col].toString();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {

        // Covers calls made before the constructor has assigned sign.
        if (sign == null) {
            return 0;
        }

        // eine Zeile pro Tag des gewaehlten Monats
        gregCal = new GregorianCalendar();
        // Month is passed straight to GregorianCalendar, so sign must give it zero-based. Day 1
        // avoids rolling into the next month; month 1 of 2024 gives 29 rows.
        gregCal.set(sign.getYear(), sign.getMonth(), 1);
        return gregCal.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
    }

    public Object getValueAt(int row, int col) {
        return "dummy";
    }
    
    

    public void update() {
        // An event with only the source marks every row as changed, so views read the row count
        // again.
        fireTableChanged(new TableModelEvent(this));
    }


}
