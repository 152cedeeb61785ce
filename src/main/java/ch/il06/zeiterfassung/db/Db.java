/*
 * Db is the single DbInterface implementation that maps the zeiterfassung MySQL tables to users,
 * groups, roles and calendar days through JDBC. Every method borrows a connection from the
 * "standard" pool of the shared DbConnectionManager and hands it back with putConnection. Several
 * methods hand it back before calling other lookups that borrow their own connection. Calendars
 * are created here and pass themselves back into the getDays and save overloads, and the calendar
 * type picks the query. Read methods expand each stored Von–Bis range into one object per day, and
 * failures mostly come back as null or 0 rather than as exceptions.
 */
package ch.il06.zeiterfassung.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;

/**
 * Klasse Db
 *
 */
public class Db implements DbInterface {
    
    /**
     * Privates DbInterface Objekt
     */
    private static DbInterface instance = null;
    /**
     * Privates DbConnectionManager Objekt
     */
    private static DbConnectionManager con = null;
    
    /**
     * Setzt den Konstruktor auf Privat
     */
    private Db()
    {	
		// Loads the MySQL JDBC driver class; if it is missing, the stack trace is only printed and
		// construction goes on.
		try {
	        Class.forName("com.mysql.cj.jdbc.Driver");
	        
	    } catch (ClassNotFoundException e) {
	        e.printStackTrace();
	    }
		
		// Registers the pool under the name "standard"; every method in this class looks it up by
		// that exact name.
		con = DbConnectionManager.getInstance();
		
		con.addPool("standard",
					// Url                                 		User    Pass    Persistent   MaxConn
					new DbConnectionPool("jdbc:mysql://localhost:3306/zeiterfassung", "user", "PASSWORD", true, 2));
	}
	
    /**
     * Konstante
     */
    final long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; //Milliseconds in a day
	
    /**
     * getInstance Methode
     * 
     * @return DbInterface
     */
	public static synchronized DbInterface getInstance( )
	{
		// Lazy creation inside a synchronized static method, so concurrent first calls still build
		// only one Db and register the pool only once.
		if ( instance == null ) {
			instance = new Db();
		}
		return instance;
	}

	@Override
	public Group createGroup( String name, User master ) {
		
		Connection c = con.getConnection("standard");		
		try {
			// Uses MySQL's INSERT ... SET form and asks for generated keys so the new
			// auto-assigned GID can be read back.
			PreparedStatement ps = c.prepareStatement("INSERT  gruppe SET Gruppenname = ?, Lehrmeister = ?",Statement.RETURN_GENERATED_KEYS);
			ps.setString(1, name);
			ps.setInt(2, master.getUid());
			ps.executeUpdate();
			ResultSet rs = ps.getGeneratedKeys();
			rs.next();
			int gid = rs.getInt(1);
			// The connection goes back before getGroupById borrows its own, and setting c to null
			// keeps the finally block from returning it a second time.
			con.putConnection("standard", c);
			c = null;
			
			return getGroupById(gid);
		} catch (SQLException e) {
			// Any SQL error yields null instead of a group, so callers cannot tell a failed insert
			// from a missing row.
			return null;
		} finally {
			if ( c != null ) con.putConnection("standard", c);
		}
	}

	private Group getGroupById(int gid) {
		Connection c = con.getConnection("standard");		
		try {
			PreparedStatement ps = c.prepareStatement("SELECT * FROM gruppe WHERE GID = ?");
			ps.setInt(1, gid);
			ResultSet rs = ps.executeQuery();
			if ( rs.next() ) {
				return new Group( rs );
			}
			return null;
		} catch (SQLException e) {
			return null;
		} finally {
			con.putConnection("standard", c);
		}
	}

	/**
	 * Builds the User from the current row, then resolves the Berufsbildner and Lehrmeister ids
	 * into full users by calling getUserById; getInt gives 0 for SQL NULL, so 0 means none. For
	 * example, Berufsbildner 5 and Lehrmeister 0 cause only one nested lookup.
	 */
	private User getUserByResultSet(ResultSet rs) throws SQLException {
		User u = new User(rs);
		int b = rs.getInt("Berufsbildner");
		if ( b != 0 ) {
			u.setBerufsbildner(getUserById(b));
		}
		
		int l = rs.getInt("Lehrmeister");
		if ( l != 0 ) {
			u.setLehrmeister(getUserById(l));
		}
		// Group membership and role each come from further queries, so loading one user costs
		// several round trips.
		Group g = getGroupByUserId(rs.getInt("UID"));
		u.setGroup( g );
		Role r = getRoleById(rs.getInt("Rolle"));
		u.setRole(r);
		return u;
	}

	private Role getRoleById(int rid) {
		Connection c = con.getConnection("standard");		
		try {
			PreparedStatement s = c.prepareStatement("SELECT Rollenname FROM rolle WHERE RID = ?");
			s.setInt(1, rid);
			ResultSet rs = s.executeQuery();
			con.putConnection("standard", c);
			// Maps the German role names to the enum; an unknown name or a missing RID gives null.
			if ( rs.next() ) {
				String name = rs.getString(1);
				if ( "Lehrling".equals(name) )
					return Role.Apprentice;
				if ( "Lehrmeister".equals(name) )
					return Role.Master;
				if ( "Berufsbildner".equals(name) )
					return Role.Instructor;
			}
			return null;
		} catch (SQLException e) {
			con.putConnection("standard", c);
			return null;
		}
	}

	private Group getGroupByUserId(int uid) {
		
		Connection c = con.getConnection("standard");
		try {
			// Joins the membership table with gruppe; only the first row is used, so a user with
			// several memberships gets whichever group the database returns first.
			PreparedStatement ps = c.prepareStatement("SELECT * FROM usergruppenzuteilung, gruppe WHERE gruppe.GID = usergruppenzuteilung.GID AND usergruppenzuteilung.UID = ?");
			ps.setInt(1, uid);
			ResultSet rs = ps.executeQuery();
			if ( rs.next() ) {
				Group g = new Group( rs );
				con.putConnection("standard", c);
				// The group's Lehrmeister column is loaded as a full user, which can again pull in
				// that user's own group and supervisors.
				g.setLehrmeister(getUserById(rs.getInt("Lehrmeister")));
				return g;
			}
			con.putConnection("standard", c);
			return null;

		} catch (SQLException e) {
			con.putConnection("standard", c);
			return null;
		} 
	}

	/**
	 * Together with getUserByResultSet this recurses through Berufsbildner and Lehrmeister
	 * references, and it stops where those columns are 0.
	 */
	private User getUserById(int uid) {
		Connection c = con.getConnection("standard");		
		try {
			PreparedStatement ps = c.prepareStatement("SELECT * FROM user WHERE UID = ?");
			ps.setInt(1, uid);
			ResultSet rs = ps.executeQuery();
			if ( rs.next() ) {
				con.putConnection("standard", c);
				c = null;
				return getUserByResultSet(rs);
			} 
			return null;
		} catch (SQLException e) {
			return null;
		} finally {
			if ( c != null ) con.putConnection("standard", c);
		}
	}

	@Override
	public UserCalendar getCalendarByApprentice(User user) {
		return new UserCalendar(this,user);
	}

	@Override
	public WorkDay[] getWorkDays(Date from, Date to, UserCalendar calendar) {
		
		Connection c = con.getConnection("standard");		
		try {
			// TIME_TO_SEC turns the four TIME columns into seconds since midnight, so that
			// 08:30:00 arrives as 30600 and can go straight into Worktime.
			String sql = "SELECT TIME_TO_SEC(Von_Vormittag) AS Von_Vormittag, TIME_TO_SEC(Bis_Vormittag) AS Bis_Vormittag, TIME_TO_SEC(Von_Nachmittag) AS Von_Nachmittag, TIME_TO_SEC(Bis_Nachmittag) AS Bis_Nachmittag, Datum FROM arbeitstag WHERE UID = ?";
			if ( from != null ) 
				sql += " AND arbeitstag.Datum >= ?";
			if ( to != null )
				sql += " AND arbeitstag.Datum <= ?";
			PreparedStatement ps = c.prepareStatement(sql);
			ps.setInt(1,calendar.getUser().getUid());
			// The UID takes parameter 1, so the optional bounds are numbered from 2. With from
			// null and to set, to binds to index 2; with both set, to binds to 3.
			int i = 1;
			if ( from != null ) {
				// Both bounds compare inclusively against the Datum column.
				java.sql.Date d = new java.sql.Date( from.getTime() );
				ps.setDate(++i, d);
			}
			if ( to != null ) {
				java.sql.Date d = new java.sql.Date( to.getTime() );
				ps.setDate(++i, d);
				
			}
			ResultSet rs = ps.executeQuery();
			con.putConnection("standard", c);
			return getWorkDaysByResultSet(rs);
		} catch (SQLException e) {
			con.putConnection("standard", c);
			return null;
		} 
	}

	private WorkDay[] getWorkDaysByResultSet(ResultSet rs) throws SQLException {
		// An empty result gives null, not an empty array, so callers must check for null.
		if ( !rs.next() ) return null;
		ArrayList<WorkDay> al = new ArrayList<WorkDay>();
		do {
			WorkDay wd = new WorkDay(new Date(rs.getDate("Datum").getTime()));
			// Every work day gets exactly two slots, the morning at index 0 and the afternoon at
			// index 1.
			Worktime[] wt = new Worktime[2];
			wt[0] = new Worktime(rs.getInt("Von_Vormittag"), rs.getInt("Bis_Vormittag"));
			wt[1] = new Worktime(rs.getInt("Von_Nachmittag"), rs.getInt("Bis_Nachmittag"));
			wd.setWorktimes(wt);
			al.add(wd);
		} while( rs.next() );
		WorkDay[] wa = new WorkDay[al.size()];
		return al.toArray(wa);
	}

	@Override
	public OutfallDay[] getOutfallDays(Date from, Date to, UserCalendar calendar) {
		
		Connection c = con.getConnection("standard");		
		try {
			// UNIX_TIMESTAMP yields seconds for Von and Bis. The lower bound filters on Von and
			// the upper bound on Bis, so only ranges lying wholly inside from..to are returned.
			String sql = "SELECT Typ, Anzahl_Stunden, Bemerkungen, UNIX_TIMESTAMP( Von ) AS VonT, UNIX_TIMESTAMP( Bis ) AS BisT FROM feiertag_ausbildungstag, typ WHERE UID = ? AND feiertag_ausbildungstag.TID = typ.TID";
			if ( from != null ) 
				sql += " AND Von >= ?";
			if ( to != null )
				sql += " AND Bis <= ?";
			PreparedStatement ps = c.prepareStatement(sql);
			ps.setInt(1,calendar.getUser().getUid());
			int i = 1;
			if ( from != null ) {
				java.sql.Date d = new java.sql.Date( from.getTime() );
				ps.setDate(++i, d);
			}
			if ( to != null ) {
				java.sql.Date d = new java.sql.Date( to.getTime() );
				ps.setDate(++i, d);
			}
			ResultSet rs = ps.executeQuery();
			con.putConnection("standard", c);
			return getOutfallDaysByResultSet(rs);
		} catch (SQLException e) {
			con.putConnection("standard", c);
			return null;
		} 
	}

	private OutfallDay[] getOutfallDaysByResultSet(ResultSet rs) throws SQLException {
		if ( !rs.next() ) return null;
		ArrayList<OutfallDay> al = new ArrayList<OutfallDay>();
		do {
			// Seconds become milliseconds, and integer division counts whole days. The loop is
			// inclusive, so Von equal to Bis gives one entry, and Monday to Wednesday gives
			// deltaDays 2 and three entries; a 47-hour span truncates to 1 and gives two entries.
			long from = rs.getLong("VonT") * 1000;
			long to  = rs.getLong("BisT") * 1000;
			long deltaDays = (to - from) / MILLSECS_PER_DAY;
			Type type = getType(rs.getString("Typ"));
			for ( int i=0; i <= deltaDays; i++ ) {
				
				// Each generated day repeats the range's hours, remarks and type.
				al.add(new OutfallDay(new Date(from + MILLSECS_PER_DAY * i), rs.getInt("Anzahl_Stunden"), rs.getString("Bemerkungen"), type));
			}
		} while( rs.next() );
		OutfallDay[] wa = new OutfallDay[al.size()];
		return al.toArray(wa);
	}

	@Override
	public GroupCalendar getCalendarByGroup(Group group) {
		return new GroupCalendar(this,group);
	}

	@Override
	public GroupDay[] getDays(Date from, Date to, GroupCalendar calendar) {
		
		Connection c = con.getConnection("standard");		
		try {
			// Same range query as for outfall days, but filtered by the group's GID instead of a
			// user's UID.
			String sql = "SELECT Typ, Anzahl_Stunden, Bemerkungen, UNIX_TIMESTAMP( Von ) AS VonT, UNIX_TIMESTAMP( Bis ) AS BisT FROM feiertag_ausbildungstag, typ WHERE GID = ? AND feiertag_ausbildungstag.TID = typ.TID";
			if ( from != null ) 
				sql += " AND Von >= ?";
			if ( to != null )
				sql += " AND Bis <= ?";
			PreparedStatement ps = c.prepareStatement(sql);
			ps.setInt(1,calendar.getGroup().getGid());
			int i = 1;
			if ( from != null ) {
				java.sql.Date d = new java.sql.Date( from.getTime() );
				ps.setDate(++i, d);
			}
			if ( to != null ) {
				java.sql.Date d = new java.sql.Date( to.getTime() );
				ps.setDate(++i, d);
			}
			ResultSet rs = ps.executeQuery();
			con.putConnection("standard", c);
			return getGroupDaysByResultSet(rs);
		} catch (SQLException e) {
			con.putConnection("standard", c);
			return null;
		} 		
	}

	private GroupDay[] getGroupDaysByResultSet(ResultSet rs) throws SQLException {
		if ( !rs.next() ) return null;
		ArrayList<GroupDay> al = new ArrayList<GroupDay>();
		do {
			long from = rs.getLong("VonT") * 1000;
			long to  = rs.getLong("BisT") * 1000;
			// Same inclusive day expansion as getOutfallDaysByResultSet, here producing GroupDay
			// entries.
			long deltaDays = (to - from) / MILLSECS_PER_DAY;
			Type type = getType(rs.getString("Typ"));
			for ( int i=0; i <= deltaDays; i++ ) {
				
				al.add(new GroupDay(new Date(from + MILLSECS_PER_DAY * i), rs.getInt("Anzahl_Stunden"), rs.getString("Bemerkungen"), type));
			}
		} while( rs.next() );
		GroupDay[] ga = new GroupDay[al.size()];
		return al.toArray(ga);
	}

	/**
	 * Maps the stored type text to the enum, and any other text gives null; saveDay holds the
	 * reverse mapping, with its one irregular name.
	 */
	private Type getType(String ts) {
		
		if ( ts.equals("Krankheit"))
			return Type.Krankheit;
		if ( ts.equals("Ferien"))
			return Type.Ferien;
		if ( ts.equals("Sonstige Abwesenheiten"))
			return Type.SonstigeAbwesenheit;
		if ( ts.equals("Feiertag"))
			return Type.Feiertag;
		if ( ts.equals("Ausbildung"))
			return Type.Ausbildung;
		return null;
	}

	@Override
	public OfficialHolidayCalendar getOfficialHolidayCalendar() {
		return new OfficialHolidayCalendar(this);
	}

	@Override
	public OfficialHoliday[] getDays(Date from, Date to, OfficialHolidayCalendar calendar) {
		Connection c = con.getConnection("standard");		
		try {
			// GID IS NULL selects the rows stored without a group, which save(OfficialHoliday,
			// ...) writes with both UID and GID null.
			String sql = "SELECT Typ, Anzahl_Stunden, Bemerkungen, UNIX_TIMESTAMP( Von ) AS VonT, UNIX_TIMESTAMP( Bis ) AS BisT FROM feiertag_ausbildungstag, typ WHERE GID IS NULL AND feiertag_ausbildungstag.TID = typ.TID";
			if ( from != null ) 
				sql += " AND Von >= ?";
			if ( to != null )
				sql += " AND Bis <= ?";
			PreparedStatement ps = c.prepareStatement(sql);
			// No leading parameter here, so the counter starts at 0 and from, when present, binds
			// to index 1.
			int i = 0;
			if ( from != null ) {
				java.sql.Date d = new java.sql.Date( from.getTime() );
				ps.setDate(++i, d);
			}
			if ( to != null ) {
				java.sql.Date d = new java.sql.Date( to.getTime() );
				ps.setDate(++i, d);
			}
			ResultSet rs = ps.executeQuery();
			con.putConnection("standard", c);
			return getOfficialHolidaysByResultSet(rs);
		} catch (SQLException e) {
			con.putConnection("standard", c);
			return null;
		} 
	}

	private OfficialHoliday[] getOfficialHolidaysByResultSet(ResultSet rs) throws SQLException {
		if ( !rs.next() ) return null;
		ArrayList<OfficialHoliday> al = new ArrayList<OfficialHoliday>();
		do {
			long from = rs.getLong("VonT") * 1000;
			long to  = rs.getLong("BisT") * 1000;
			long deltaDays = (to - from) / MILLSECS_PER_DAY;
			Type type = getType(rs.getString("Typ"));
			for ( int i=0; i <= deltaDays; i++ ) {
				
				al.add(new OfficialHoliday(new Date(from + MILLSECS_PER_DAY * i), rs.getInt("Anzahl_Stunden"), rs.getString("Bemerkungen"), type));
			}
		} while( rs.next() );
		OfficialHoliday[] ga = new OfficialHoliday[al.size()];
		return al.toArray(ga);
	}

	@Override
	@Deprecated
	public Day[] getDays(Date from, Date to, Calendar calendar) {
		// A call whose calendar argument has the static type Calendar, such as the one in
		// Calendar.getDays, resolves to this overload and throws; only the typed overloads do
		// work.
		throw new Error("Don't use this!");
	}
	
	@Override
	@Deprecated
	public void save(Day day, Calendar calendar) {
		// As with getDays, a save through the plain Calendar type, such as Calendar.insertDay,
		// ends here and throws.
		throw new Error("Don't use this!");
	}

	@Override
	public void save(WorkDay day, UserCalendar calendar) {

		Connection c = con.getConnection("standard");
		ResultSet rs = null;
		try {
			java.sql.Date d = new java.sql.Date( day.getDate().getTime() );
			// Looks for an existing row for this date and user, so that saving the same day twice
			// updates it instead of adding a second row.
			PreparedStatement ps = c.prepareStatement("SELECT ARID FROM arbeitstag WHERE Datum = ? AND UID = ?");
			ps.setDate( 1, d);
			ps.setInt(2, calendar.getUser().getUid());
			rs = ps.executeQuery();
			String sql = " arbeitstag SET Von_Vormittag = SEC_TO_TIME(?), Bis_Vormittag = SEC_TO_TIME(?), Von_Nachmittag = SEC_TO_TIME(?), Bis_Nachmittag = SEC_TO_TIME(?), UID = ?, Datum = ?";
			if ( rs.next() ) {
				// The update reuses the same six SET parameters and adds the found ARID as
				// parameter 7.
				sql = "UPDATE" + sql + " WHERE ARID = ?";
				ps = c.prepareStatement(sql);
				ps.setInt(7, rs.getInt(1));
			} else {
				sql = "INSERT" + sql;
				ps = c.prepareStatement(sql);
				
			}
			Worktime[] wt = day.getWorktimes();
			// Needs at least two Worktime entries; SEC_TO_TIME turns the stored seconds back into
			// TIME values.
			ps.setInt(1, wt[0].from);
			ps.setInt(2, wt[0].to);
			ps.setInt(3, wt[1].from);
			ps.setInt(4, wt[1].to);
			ps.setInt(5, calendar.getUser().getUid());
			ps.setDate(6, d);
			ps.executeUpdate();
			
			
		} catch (SQLException e) {
			// Errors are only printed, and the caller gets no sign that the save failed.
			e.printStackTrace();
		} finally {
			con.putConnection("standard", c);
		}
		
	}

	@Override
	public void save(OutfallDay day, UserCalendar calendar) {
		// Outfall days are stored with the user's UID and a null GID, group days with the GID, and
		// official holidays with both null.
		saveDay(day, day.getAnzahlStunden(), day.getBemerkungen(), calendar.getUser().getUid(), null);
	}

	@Override
	public void save(GroupDay day, GroupCalendar calendar) {
		saveDay(day, day.getAnzahlStunden(), day.getBemerkungen(), null, calendar.getGroup().getGid());
	}

	@Override
	public void save(OfficialHoliday day, OfficialHolidayCalendar calendar) {
		saveDay(day, day.getAnzahlStunden(), day.getBemerkungen(), null, null);
	}

	/**
	 * Speichert einen Tag in feiertag_ausbildungstag, Von und Bis sind dieser Tag.
	 */
	private void saveDay(Day day, int anzahlStunden, String bemerkungen, Integer uid, Integer gid) {
		// Von and Bis are the same date, so each save writes a one-day range, and the read methods
		// expand it back to exactly one entry.
		java.sql.Date d = new java.sql.Date(day.getDate().getTime());
		// The enum name matches the typ text for every type except SonstigeAbwesenheit, whose
		// stored text is "Sonstige Abwesenheiten".
		String typ = ( day.getType() == Type.SonstigeAbwesenheit ? "Sonstige Abwesenheiten" : day.getType().name() );
		// TID is resolved by a subquery on the type text, so the typ table must already contain
		// that name.
		execute("INSERT feiertag_ausbildungstag SET Von = ?, Bis = ?, TID = (SELECT TID FROM typ WHERE Typ = ?), UID = ?, GID = ?, Anzahl_Stunden = ?, Bemerkungen = ?",
				d, d, typ, uid, gid, anzahlStunden, bemerkungen);
	}

	/**
	 * Führt eine SQL-Anweisung aus, die Werte werden als Parameter übergeben.
	 */
	private void execute(String sql, Object... values) {
		// Binds the values in order to parameters 1..n with setObject, and errors are only
		// printed.
		Connection c = con.getConnection("standard");
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			for ( int i = 0; i < values.length; i++ ) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			con.putConnection("standard", c);
		}
	}

	@Override
	public void savePassword(User user, String password) {
		// The password is hashed by the database's MD5 function, the same way login compares it.
		execute("UPDATE user SET Passwort = MD5(?) WHERE UID = ?", password, user.getUid());
	}

	@Override
	public void delete(User user) {
		// Dependent rows in arbeitstag, feiertag_ausbildungstag and usergruppenzuteilung are
		// removed before the user row itself.
		execute("DELETE FROM arbeitstag WHERE UID = ?", user.getUid());
		execute("DELETE FROM feiertag_ausbildungstag WHERE UID = ?", user.getUid());
		execute("DELETE FROM usergruppenzuteilung WHERE UID = ?", user.getUid());
		execute("DELETE FROM user WHERE UID = ?", user.getUid());
	}

	@Override
	public void delete(Group group) {
		// Group days and memberships go before the gruppe row.
		execute("DELETE FROM feiertag_ausbildungstag WHERE GID = ?", group.getGid());
		execute("DELETE FROM usergruppenzuteilung WHERE GID = ?", group.getGid());
		execute("DELETE FROM gruppe WHERE GID = ?", group.getGid());
	}

	@Override
	public User login(String pid, String password) {
		Connection c = con.getConnection("standard");
		ResultSet rs = null;
		try {
			// Matches both the PID and the MD5 hash of the given password, and no row gives null.
			PreparedStatement ps = c.prepareStatement("SELECT * FROM user WHERE PID = ? AND Passwort = MD5(?)");
			ps.setString(1, pid);
			ps.setString(2, password);
			rs = ps.executeQuery();
			if ( rs.next() ) {
				// The connection goes back before getUserByResultSet, which borrows connections
				// for its nested lookups.
				con.putConnection("standard", c);
				c = null;
				return getUserByResultSet(rs);
			}   
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} finally {
			if ( c != null ) con.putConnection("standard", c);
		}
	}

	@Override
	public Group[] searchGroup(String group) {
		Connection c = con.getConnection("standard");
		try {
			PreparedStatement ps = c.prepareStatement("SELECT * FROM gruppe WHERE Gruppenname LIKE ?");
			// The name is matched as a substring, and a null search text matches every non-null
			// name.
			ps.setString(1, like(group));
			ResultSet rs = ps.executeQuery();
			ArrayList<Group> groups = new ArrayList<Group>();
			con.putConnection("standard", c);
			while ( rs.next() ) {
				Group g = new Group( rs );
				g.setLehrmeister(getUserById(rs.getInt("Lehrmeister")));
				groups.add(g);
			}
			return groups.toArray(new Group[groups.size()]);
		} catch (SQLException e) {
			con.putConnection("standard", c);
			return null;
		}
	}

	/**
	 * Muster für LIKE: enthält den Text; null passt auf alles.
	 */
	private String like(String s) {
		// For example, "mei" becomes "%mei%"; any % or _ in the input still act as LIKE wildcards.
		return "%" + ( s == null ? "" : s ) + "%";
	}

	@Override
	public User[] searchUser(String pid, String name, String firstname, Group group) {
		Connection c = con.getConnection("standard");
		ResultSet rs = null;
		try {
			// Gruppe wird nicht berücksichtigt
			PreparedStatement ps = c.prepareStatement("SELECT * FROM user WHERE PID LIKE ? AND Nachname LIKE ? AND Vorname LIKE ?");
			ps.setString(1, like(pid));
			ps.setString(2, like(name));
			ps.setString(3, like(firstname));
			rs = ps.executeQuery();
			ArrayList<User> user = new ArrayList<User>();
			// The result set is read after the connection has gone back, and each match then loads
			// its related users, group and role.
			con.putConnection("standard", c);
			while ( rs.next() ) {
				user.add(getUserByResultSet(rs));
			}
			User[] ua = new User[user.size()];
			return user.toArray(ua);
		} catch (SQLException e) {
			con.putConnection("standard", c);
			return null;
		} 
	}

	@Override
	public int save(User user) {
		
		Connection c = con.getConnection("standard");
		ResultSet rs = null;
		
		try {
			// A UID of 0 marks a new user, which is inserted and gets its generated key back. Any
			// other UID updates that row and returns it, and an SQL error returns 0, so 0 also
			// signals failure.
			boolean isUpdate = user.getUid() != 0;
			String setPart;
			PreparedStatement ps = null;
			// Role, group membership and password are not written here; the password goes through
			// savePassword.
			setPart = "user SET Vorname = ?, Nachname = ?, Anzahl_Ferientage = ?, PID = ?, Departement = ?, Berufsbildner = ?, Lehrmeister = ?";
			if ( isUpdate ) {
				ps = c.prepareStatement("UPDATE " + setPart + " WHERE UID = ?");
				ps.setInt(8,user.getUid());
			}
			else {
				ps = c.prepareStatement("INSERT " + setPart,Statement.RETURN_GENERATED_KEYS);
			}
			ps.setString(1,user.getVorname());
			ps.setString(2,user.getName());
			ps.setFloat(3,user.getAnzahlFerientage());
			ps.setString(4,user.getPid());
			ps.setString(5,user.getDepartement());
			// setObject with null stores NULL when there is no Berufsbildner, and the same holds
			// for Lehrmeister below.
			ps.setObject(6,user.getBerufsbildner() == null ? null : user.getBerufsbildner().getUid());
			ps.setObject(7,user.getLehrmeister() == null ? null : user.getLehrmeister().getUid());
			ps.executeUpdate();
			if ( !isUpdate ) {
				rs = ps.getGeneratedKeys();
				rs.next();
				return rs.getInt(1);
			} 
			return user.getUid();
		} catch (SQLException e) {
			return 0;
		} finally {
			con.putConnection("standard", c);
		}
	}

	@Override
	public int save(Group group) {
		
		Connection c = con.getConnection("standard");
		ResultSet rs = null;
		
		try {
			// Same insert-or-update rule as save(User): GID 0 inserts and returns the new key, and
			// 0 is also returned on error.
			boolean isUpdate = group.getGid() != 0;
			String setPart;
			PreparedStatement ps = null;
			setPart = "gruppe SET Gruppenname = ?, Lehrmeister = ?";
			if ( isUpdate ) {
				ps = c.prepareStatement("UPDATE " + setPart + " WHERE GID = ?");
				ps.setInt(3,group.getGid());
			}
			else {
				ps = c.prepareStatement("INSERT " + setPart,Statement.RETURN_GENERATED_KEYS);
			}
			ps.setString(1,group.getName());
			// A group without a Lehrmeister is stored with a NULL Lehrmeister column.
			ps.setObject(2,group.getLehrmeister() == null ? null : group.getLehrmeister().getUid());
			ps.executeUpdate();
			if ( !isUpdate ) {
				rs = ps.getGeneratedKeys();
				rs.next();
				return rs.getInt(1);
			} 
			return group.getGid();
		} catch (SQLException e) {
			return 0;
		} finally {
			con.putConnection("standard", c);
		}
		
	}

	@Override
	public User[] getUserByInstructor(User instructor) {
		
		Connection c = con.getConnection("standard");
		ResultSet rs = null;
		try {
			PreparedStatement ps = c.prepareStatement("SELECT * FROM user WHERE Berufsbildner = ?");
			ps.setInt(1,instructor.getUid());
			rs = ps.executeQuery();
			ArrayList<User> user = new ArrayList<User>();
			con.putConnection("standard", c);
			while ( rs.next() ) {
				user.add(getUserByResultSet(rs));
			}
			// No matches gives null here, while searchUser returns an empty array in the same
			// case.
			if ( user.size() == 0 ) return null;
			User[] ua = new User[user.size()];
			return user.toArray(ua);
		} catch (SQLException e) {
			con.putConnection("standard", c);
			return null;
		} 	
		
	}

}
