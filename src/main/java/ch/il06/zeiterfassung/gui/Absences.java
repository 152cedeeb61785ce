package ch.il06.zeiterfassung.gui;

import ch.il06.zeiterfassung.db.Day;
import ch.il06.zeiterfassung.db.Db;
import ch.il06.zeiterfassung.db.OutfallDay;
import ch.il06.zeiterfassung.db.Type;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * From/to form with a save button; Affliction and Holiday reuse it and only change the title and
 * the type they store, HighDays and Apprenticeship also where a day is stored.
 */
public class Absences extends ApplicationPanel implements ActionListener {

	MenuLayoutPanel mlp;
	GridBagConstraints gbc;

	JButton speichernButton;

	JTextField vonTextField;
	JTextField bisTextField;

	/** Zeigt an, was gespeichert wurde oder dass ein Datum nicht korrekt ist */
	JLabel meldung;

	/** Der Typ der Tage, welche diese Seite speichert */
	Type type;

	public Absences(MainFrame mf) {
		super(mf);

		mlp = mf.getReferenceOfMLP();

		createCenterComponents();

	}

	/**
	 * Sets grid position, span, anchor and insets of the shared gbc before each add, so none of
	 * these leak from the previous component.
	 */
	void setConstraints(int x, int y, int w, int h, int pos, int top,
			int right, int bottom, int left) {

		setGridsConstraints(x, y);
		setDimensionConstraints(w, h);
		gbc.anchor = pos;
		setInsetsConstraints(top, right, bottom, left);
	}

	private void setDimensionConstraints(int w, int h) {

		gbc.gridheight = h;
		gbc.gridwidth = w;

	}

	private void setGridsConstraints(int x, int y) {

		gbc.gridx = x;
		gbc.gridy = y;
	}

	private void setInsetsConstraints(int top, int right, int bottom, int left) {

		gbc.insets.top = top;
		gbc.insets.right = right;
		gbc.insets.bottom = bottom;
		gbc.insets.left = left;
	}

	private void createCenterComponents() {

		vonTextField = new JTextField(10);
		bisTextField = new JTextField(10);

		speichernButton = new JButton("speichern");
		speichernButton.addActionListener(this);

		// gbc must exist before setConstraints runs, since the helpers write into it.
		gbc = new GridBagConstraints();
		setLayout(new GridBagLayout());

		// ----Zeile 0-------------
		setConstraints(0, 0, 1, 1, GridBagConstraints.SOUTHEAST, 20, 20, 20, 20);
		add(new JLabel("Von: "), gbc);

		setConstraints(0, 1, 1, 1, GridBagConstraints.NORTHEAST, 20, 20, 0, 20);
		add(new JLabel("Bis: "), gbc);

		setConstraints(1, 0, 1, 1, GridBagConstraints.SOUTHWEST, 20, 20, 20, 20);
		add(vonTextField, gbc);

		setConstraints(1, 1, 1, 1, GridBagConstraints.NORTHWEST, 20, 20, 0, 20);
		add(bisTextField, gbc);
		
		setConstraints(1, 8, 1, 1, GridBagConstraints.NORTHWEST, 20, 20, 0, 20);
		add(speichernButton, gbc);

		setConstraints(1, 9, 1, 1, GridBagConstraints.NORTHWEST, 20, 20, 0, 20);
		add(meldung = new JLabel(""), gbc);



	}

	/**
	 * Speichert jeden Tag von Montag bis Freitag zwischen Von und Bis (beide inklusive).
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		SimpleDateFormat format = new SimpleDateFormat("d.M.yyyy");
		format.setLenient(false);
		try {
			GregorianCalendar tag = new GregorianCalendar();
			tag.setTime(format.parse(vonTextField.getText()));
			Date bis = format.parse(bisTextField.getText());
			int anzahl = 0;
			for (; !tag.getTime().after(bis); tag.add(GregorianCalendar.DATE, 1)) {
				int wochentag = tag.get(GregorianCalendar.DAY_OF_WEEK);
				if (wochentag != GregorianCalendar.SATURDAY && wochentag != GregorianCalendar.SUNDAY) {
					saveDay(tag.getTime());
					anzahl++;
				}
			}
			meldung.setForeground(Color.BLACK);
			meldung.setText(anzahl + " Tage " + type + " gespeichert");
		} catch (ParseException ex) {
			meldung.setForeground(Color.RED);
			meldung.setText("Datum nicht korrekt (T.M.JJJJ)!");
		}
	}

	/**
	 * Speichert einen Tag im Kalender des eingeloggten Lehrlings.
	 * 
	 * @param date Der Tag
	 */
	void saveDay(Date date) {
		Db.getInstance().save(new OutfallDay(date, Day.SOLL_STUNDEN, null, type),
				Db.getInstance().getCalendarByApprentice(mf.getUser()));
	}

	@Override
	public String getTitle() {

		return null;
	}

}
