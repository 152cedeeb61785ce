/*
 * Creating the main frame shows the window and opens the login page.
 */
package ch.il06.zeiterfassung.gui;

/**
 * Einsprungspunkt von Swing
 *
 */

public class Main 
{
    public static void main( String[] args )
    {
 
        new MainFrame();
    }
}
