/*
 * Tests the list screens that main menu tiles open, and the db search methods behind them. open
 * clicks the image tile above a caption and follows the intent; rows reads every visible text
 * under the screen's ScrollView; type sets the search field, idles and reads the rows again. The
 * database tests insert extra rows straight into data.db with SQLiteDatabase, then call db
 * searches directly or count the cursors a screen's searches open.
 */
package ir.landalin.midwife;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/**
	 * Started fresh for each test; its window is searched for tiles, and its processBA is what
	 * database() initializes db with.
	 */
	private mainact main;

	@Before
	public void setUp() throws Exception {
		Drive.reset();
		main = Drive.start(mainact.class);
	}

	@Test
	public void diseasesCareAndPregnancyListAndSearch() throws Exception {
		// Each case: tile caption, query, all rows joined by "|", then the rows that match.
		String[][] cases = { // tile caption, query, all rows then the matching ones
				{"بیماری ها", "خون", "کم خونی|عفونت ادراری|آندومتریوز|کیست تخمدان", "کم خونی"},
				{"مراقبت ها", "زایمان", "مراقبت پیش از بارداری|مراقبت دوران بارداری|مراقبت پس از زایمان", "مراقبت پس از زایمان"},
				{"بارداری", "بارداری", "تهوع بارداری|دیابت بارداری|فشار خون بارداری|حرکات جنین",
						"تهوع بارداری|دیابت بارداری|فشار خون بارداری"}};
		for (String[] c : cases) {
			Activity a = open(c[0]);
			assertEquals(listact.class, a.getClass());
			assertEquals(asList(c[2].split("\\|")), rows(a));
			assertEquals(asList(c[3].split("\\|")), type(a, c[1]));
			// Clearing the query brings back the full list.
			assertEquals(asList(c[2].split("\\|")), type(a, ""));
		}
	}

	@Test
	public void drugsListBothNamesAndSearch() throws Exception {
		Activity a = open("داروها");
		assertEquals(druglist.class, a.getClass());
		// Each drug row shows the English name, a newline, then the Persian name.
		assertEquals(asList("Folic Acid\nاسید فولیک", "Ferrous Sulfate\nفروس سولفات", "Metformin\nمتفورمین", "Oxytocin\nاکسی توسین"),
				rows(a));
		// The lowercase query still matches "Ferrous", so the match ignores case.
		assertEquals(asList("Ferrous Sulfate\nفروس سولفات"), type(a, "fer"));
		assertEquals(4, type(a, "").size());
	}

	@Test
	public void drugShapesAndCategories() throws Exception {
		Activity a = open("اشکال دارویی");
		assertEquals(drugsaclist.class, a.getClass());
		// Each shape row has three texts, which rows flattens in order: English name, Persian
		// name, description.
		assertEquals(asList("Tablet", "قرص", "شکل جامد خوراکی", "Capsule", "کپسول", "دارو در پوشش ژلاتینی", "Syrup", "شربت",
				"شکل مایع خوراکی"), rows(a));
		a = open("طبقه بندی داروها");
		assertEquals(asList("ویتامین ها", "مکمل های مورد نیاز در بارداری", "آنتی بیوتیک ها", "درمان عفونت های باکتریایی",
				"داروهای ضد فشار خون", "کنترل فشار خون بالا"), rows(a));
	}

	@Test
	public void searchesReturnAtMostTwentyRowsInOrder() throws Exception {
		db d = database();
		SQLiteDatabase sql = SQLiteDatabase.openDatabase(main.getFilesDir() + "/data.db", null, SQLiteDatabase.OPEN_READWRITE);
		// Inserts 25 matching rows from 34 down to 10, so "Row 10" first and a count of 20 show
		// the results are sorted and capped rather than returned in insertion order.
		for (int i = 34; i >= 10; i--) {
			for (String t : new String[] {"deases(name)", "bardari(name)", "moraghebat(title)"})
				sql.execSQL("INSERT INTO " + t + " VALUES (?)", new Object[] {"Row " + i});
			sql.execSQL("INSERT INTO drugs(NameEn, NameFa) VALUES (?, ?)", new Object[] {"Row " + i, "ردیف " + i});
		}
		sql.close();
		for (anywheresoftware.b4a.objects.collections.List l : asList(d._searchdeseases("row"), d._searchbardari("row"),
				d._searchmoraghebat("row"), d._searchdrugs("row"), d._searchdrugs("ردیف"))) {
			assertEquals(20, l.getSize());
			// For drugs, sName holds the English name, which is why the Persian query "ردیف" also
			// expects "Row 10".
			assertEquals("Row 10", ((db._topic) l.Get(0)).sName);
		}
	}

	@Test
	public void drugSearchMatchesPersianNameForCaselessTextElseEnglishName() throws Exception {
		db d = database();
		SQLiteDatabase sql = SQLiteDatabase.openDatabase(main.getFilesDir() + "/data.db", null, SQLiteDatabase.OPEN_READWRITE);
		sql.execSQL("INSERT INTO drugs(NameEn, NameFa) VALUES ('Cyanocobalamin', 'ویتامین B12')");
		sql.close();
		assertEquals("Folic Acid", ((db._topic) d._searchdrugs("FOLIC").Get(0)).sName);
		assertEquals("Folic Acid", ((db._topic) d._searchdrugs("فولیک").Get(0)).sName);
		// "12" has no letter case, so the search uses the Persian name, which contains "B12".
		assertEquals("Cyanocobalamin", ((db._topic) d._searchdrugs("12").Get(0)).sName); // no letter case: Persian name
		assertEquals(0, d._searchdrugs("b12").getSize()); // Latin letters: English name only
	}

	@Test
	public void searchesAsTheUserTypesCloseTheirCursors() throws Exception {
		List<Cursor> opened = new ArrayList<>();
		for (String caption : new String[] {"بیماری ها", "مراقبت ها", "بارداری", "داروها"}) {
			Activity a = open(caption);
			db d = a instanceof listact ? ((listact) a)._database : ((druglist) a)._database;
			// Swaps the screen's SQL for one that records every cursor ExecQuery2 returns, so the
			// test can check afterwards that each was closed.
			d._database = new anywheresoftware.b4a.sql.SQL() { // keeps each cursor the screen's searches open
				@Override
				public Cursor ExecQuery2(String query, String[] args) {
					Cursor c = super.ExecQuery2(query, args);
					opened.add(c);
					return c;
				}
			};
			// The false argument opens the existing file without creating it.
			d._database.Initialize(a.getFilesDir().getPath(), "data.db", false);
			type(a, "ب");
			// Two searches on each of four screens: 8 cursors expected below.
			type(a, "fe");
		}
		assertEquals(8, opened.size());
		for (Cursor c : opened)
			assertTrue(c.isClosed());
	}

	private db database() throws Exception {
		db d = new db();
		// mainact.processBA exists because setUp started the main screen.
		d._initialize(mainact.processBA);
		return d;
	}

	/** Clicks the tile above the caption, as a user does, and opens the screen it asks for. */
	private Activity open(String caption) throws Exception {
		View label = find(main.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(caption));
		ViewGroup p = (ViewGroup) label.getParent();
		View tile = null;
		for (int i = 0; i < p.getChildCount(); i++) {
			View v = p.getChildAt(i);
			// A tile is an ImageView sharing the caption's left edge and sitting above it; among
			// these the lowest one, the closest to the caption, wins.
			if (v instanceof ImageView && v.getLeft() == label.getLeft() && v.getTop() < label.getTop()
					&& (tile == null || v.getTop() > tile.getTop()))
				tile = v;
		}
		Drive.click(tile);
		return Drive.follow();
	}

	/**
	 * Depth-first; returns the first match, or null if none.
	 */
	private static View find(View v, Predicate<View> is) {
		if (is.test(v))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), is);
			if (f != null)
				return f;
		}
		return null;
	}

	/** The texts of the rows the screen lists. */
	private static List<String> rows(Activity a) {
		return Drive.texts(find(a.getWindow().getDecorView(), v -> v instanceof ScrollView));
	}

	/** Types into the search field, then reads the rows. */
	private static List<String> type(Activity a, String text) {
		((EditText) find(a.getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
		// Lets the text-change handler run and refill the list before reading.
		Drive.idle(50);
		return rows(a);
	}
}
