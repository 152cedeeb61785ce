package ch.il06.zeiterfassung.db;

import java.util.Date;

/**
 * Klasse Day
 *
 */
public class Day implements Comparable<Object>
{
    /**
     * Sollzeit eines Arbeitstages (Montag bis Freitag) in Stunden
     */
    public static final int SOLL_STUNDEN = 8;

    /**
     * Privates Datum
     */
    private Date date;
    /**
     * Privater Typ
     */
    private Type type;
    
    /**
     * Konstruktor
     * 
     * @param date Date
     * @param type Type
     */
    public Day( Date date, Type type )
    {
        this.date = date;
        this.type = type;
    }
    
    /**
     * Liefert das Datum zurück
     * 
     * @return Date
     */
    public Date getDate( )
    {
        return date;
    }
    
    /**
     * Vegleicht zwei Days
     * 
     * @param obj Object
     * @return int
     */
    public int compareTo( Object obj )
    {
        if ( obj instanceof Day )
        {
            return getDate().compareTo( ( (Day) obj ).getDate() );
        }
        else {
            throw new ClassCastException( "Object ist kein Day Object..." );
        }
    }
    
    /**
     * Liefert den Typ zurück
     * 
     * @return type
     */
    public Type getType( )
    {
        return type;
    }
    
    /**
     * Mehtode toString()
     */
    @Override
    public String toString( )
    {
        String d = date.toString();
        String t = type.toString();
        
        return d + " " + t;
    }

}
