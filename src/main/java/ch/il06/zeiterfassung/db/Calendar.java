package ch.il06.zeiterfassung.db;

import java.util.Date;

/**
 * Kalender Klasse
 *
 */
public abstract class Calendar
{
    /**
     * Konstruktor
     * 
     * @param db DbInterface
     */
    public Calendar( DbInterface db )
    {
        this.db = db;
    }

    /**
     * DbInterface
     */
    protected DbInterface db;
    
    /**
     * getDays Methode
     * 
     * @param from Date
     * @param to Date
     * @return Day[]
     */
    public Day[] getDays( Date from, Date to )
    {
        return db.getDays( from, to, this );
    }

    /**
     * Schreibt einen Tag
     * 
     * @param day Day
     */
    public void insertDay( Day day )
    {
        db.save( day, this );
    }

}
