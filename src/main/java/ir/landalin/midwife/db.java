/*
 * Opens the SQLite file data.db, copying it from the app assets into internal storage when no
 * internal copy exists yet, and offers list and search methods over its tables. Callers must run
 * _initialize first. _class_globals creates the SQL wrapper in _database, and _initialize then
 * opens the file; every query method afterwards uses that one shared connection. Each query method
 * walks a cursor row by row, fills a fresh _topic record with the columns it reads, appends it to
 * a new List and closes the cursor before returning. Search methods wrap the lower-cased input in
 * GLOB wildcards and return at most 20 rows.
 */
package ir.landalin.midwife;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class db
extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances of this class; it is filled by reflection on the
     * first innerInitialize and reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Builds the BA context once per instance, then runs class_globals, either by reflection in
	 * shell mode or through raiseEvent2. This creates _database before _initialize opens it.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.landalin.midwife.db");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
        if (BA.isShellModeRuntimeCheck(ba)) 
               this.getClass().getMethod("_class_globals", ir.landalin.midwife.db.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
        }
	public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The connection read by every query method; it is null until _class_globals runs and is not open
 * until _initialize runs.
 */
public anywheresoftware.b4a.sql.SQL _database = null;
/**
 * Row record returned by every list and search method. Each method fills only sID plus the name or
 * detail columns it selects, so fields it does not set keep the empty string from Initialize.
 */
public static class _topic{
		public boolean IsInitialized;
public int sID;
public String sName;
public String sNamefa;
public String sdetail;
public String categori;
public String shape;
public String indikation;
public String mecanism;
public String dose;
public String contraindikate;
public String warning;
public String mother;
public String adverseffect;
public String janin;
public String lactation;
public String intractions;
public String pregnancyCat;
public String pregnancyCat2;
		/**
		 * Called before any field is assigned, because it resets every field to 0 or an empty
		 * string and sets IsInitialized; calling it afterwards would wipe the values read from the
		 * cursor.
		 */
		public void Initialize() {
			IsInitialized = true;
			sID = 0;
			sName = "";
			sNamefa = "";
			sdetail = "";
			categori = "";
			shape = "";
			indikation = "";
			mecanism = "";
			dose = "";
			contraindikate = "";
			warning = "";
			mother = "";
			adverseffect = "";
			janin = "";
			lactation = "";
			intractions = "";
			pregnancyCat = "";
			pregnancyCat2 = "";
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * References to other modules of the app; none of them is read by this class's methods.
 */
public ir.landalin.midwife.main _main = null;
public ir.landalin.midwife.mainact _mainact = null;
public ir.landalin.midwife.bookact _bookact = null;
public ir.landalin.midwife.activationact _activationact = null;
public ir.landalin.midwife.priceact _priceact = null;
public ir.landalin.midwife.druglist _druglist = null;
public ir.landalin.midwife.drugsdetailact _drugsdetailact = null;
public ir.landalin.midwife.downloadservice _downloadservice = null;
public ir.landalin.midwife.httputils2service _httputils2service = null;
public ir.landalin.midwife.claculateact _claculateact = null;
public ir.landalin.midwife.listact _listact = null;
public ir.landalin.midwife.detailbardari _detailbardari = null;
public ir.landalin.midwife.bookreaderact _bookreaderact = null;
public ir.landalin.midwife.starter _starter = null;
public ir.landalin.midwife.splashact _splashact = null;
public ir.landalin.midwife.drugsaclist _drugsaclist = null;
public ir.landalin.midwife.pay _pay = null;
public ir.landalin.midwife.about _about = null;
public ir.landalin.midwife.contact _contact = null;

/**
 * Returns every row of bardari as _topic records, with sID taken from id and sName from name, in
 * the order the query yields them. An empty table gives an empty but initialized List.
 */
public anywheresoftware.b4a.objects.collections.List  _getbardarilist() throws Exception{
anywheresoftware.b4a.objects.collections.List _nlist = new anywheresoftware.b4a.objects.collections.List();
_nlist.Initialize();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject((android.database.Cursor)(_database.ExecQuery("SELECT id , name  FROM bardari")));
while (_rs.NextRow()) {
ir.landalin.midwife.db._topic _t = new ir.landalin.midwife.db._topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sName = _rs.GetString("name");
_nlist.Add((Object)(_t));
 }
;
// The cursor is released before the list is returned; the records hold plain values read from it,
// so they stay usable after the close.
_rs.Close();
return _nlist;
}
/**
 * Substring search over bardari.name. The input is lower-cased and wrapped as *input*, so "Ab"
 * becomes the pattern *ab* and is matched against lower(name). Results are ordered by name and
 * capped at 20 rows; an empty input gives ** and matches every name.
 */
public anywheresoftware.b4a.objects.collections.List  _searchbardari(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _nlist = new anywheresoftware.b4a.objects.collections.List();
_nlist.Initialize();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
if (_s.toLowerCase().equals(_s.toUpperCase())) { 
// GLOB is case-sensitive and treats *, ? and [ as pattern syntax, so lower-casing both sides gives
// a case-insensitive match, and such characters typed by the user act as wildcards.
_rs.setObject((android.database.Cursor)(_database.ExecQuery2("SELECT  id , name  FROM bardari WHERE lower(name) GLOB ? ORDER BY name LIMIT 20  COLLATE NOCASE;", new String[] {"*"+_s.toLowerCase()+"*"})));
 }else {
_rs.setObject((android.database.Cursor)(_database.ExecQuery2("SELECT  id , name  FROM bardari WHERE lower(name) GLOB ? ORDER BY name LIMIT 20  COLLATE NOCASE;", new String[] {"*"+_s.toLowerCase()+"*"})));
 };
while (_rs.NextRow()) {
ir.landalin.midwife.db._topic _t = new ir.landalin.midwife.db._topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sName = _rs.GetString("name");
_nlist.Add((Object)(_t));
 }
;
_rs.Close();
return _nlist;
}
/**
 * Reads all columns of tabaghedaroi but keeps only id, title (stored in sName) and detail (stored
 * in sdetail).
 */
public anywheresoftware.b4a.objects.collections.List  _gettabaghedaroilist() throws Exception{
anywheresoftware.b4a.objects.collections.List _nlist = new anywheresoftware.b4a.objects.collections.List();
_nlist.Initialize();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject((android.database.Cursor)(_database.ExecQuery("SELECT *  FROM tabaghedaroi")));
while (_rs.NextRow()) {
ir.landalin.midwife.db._topic _t = new ir.landalin.midwife.db._topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sName = _rs.GetString("title");
_t.sdetail = _rs.GetString("detail");
_nlist.Add((Object)(_t));
 }
;
_rs.Close();
return _nlist;
}
/**
 * Runs through innerInitialize before _initialize opens the database. It only constructs the
 * wrapper, so no query can succeed until _initialize has opened the file.
 */
public String  _class_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Follows the same pattern as _getbardarilist, over the deases table, reading id and name only.
 */
public anywheresoftware.b4a.objects.collections.List  _getdeseaseslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _nlist = new anywheresoftware.b4a.objects.collections.List();
_nlist.Initialize();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject((android.database.Cursor)(_database.ExecQuery("SELECT id , name  FROM deases")));
while (_rs.NextRow()) {
ir.landalin.midwife.db._topic _t = new ir.landalin.midwife.db._topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sName = _rs.GetString("name");
_nlist.Add((Object)(_t));
 }
;
_rs.Close();
return _nlist;
}
/**
 * Searches deases.name with the same *input* GLOB pattern, name ordering and 20-row cap as
 * _searchbardari.
 */
public anywheresoftware.b4a.objects.collections.List  _searchdeseases(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _nlist = new anywheresoftware.b4a.objects.collections.List();
_nlist.Initialize();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
if (_s.toLowerCase().equals(_s.toUpperCase())) { 
_rs.setObject((android.database.Cursor)(_database.ExecQuery2("SELECT  id , name  FROM deases WHERE lower(name) GLOB ? ORDER BY name LIMIT 20  COLLATE NOCASE;", new String[] {"*"+_s.toLowerCase()+"*"})));
 }else {
_rs.setObject((android.database.Cursor)(_database.ExecQuery2("SELECT  id , name  FROM deases WHERE lower(name) GLOB ? ORDER BY name LIMIT 20  COLLATE NOCASE;", new String[] {"*"+_s.toLowerCase()+"*"})));
 };
while (_rs.NextRow()) {
ir.landalin.midwife.db._topic _t = new ir.landalin.midwife.db._topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sName = _rs.GetString("name");
_nlist.Add((Object)(_t));
 }
;
_rs.Close();
return _nlist;
}
/**
 * Returns every drug with NameEn in sName and NameFa in sNamefa, so callers can show either name
 * from one record.
 */
public anywheresoftware.b4a.objects.collections.List  _getdrugslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _nlist = new anywheresoftware.b4a.objects.collections.List();
_nlist.Initialize();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject((android.database.Cursor)(_database.ExecQuery("SELECT id,NameEn,NameFa  FROM drugs")));
while (_rs.NextRow()) {
ir.landalin.midwife.db._topic _t = new ir.landalin.midwife.db._topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sName = _rs.GetString("NameEn");
_t.sNamefa = _rs.GetString("NameFa");
_nlist.Add((Object)(_t));
 }
;
_rs.Close();
return _nlist;
}
/**
 * Chooses the searched column by the case test below. For "123" or Persian text, lower and upper
 * case are equal, so NameFa is searched and sorted. For "Asp" they differ, so NameEn is searched
 * with the pattern *asp*. Both paths fill sName and sNamefa and return at most 20 rows.
 */
public anywheresoftware.b4a.objects.collections.List  _searchdrugs(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _nlist = new anywheresoftware.b4a.objects.collections.List();
_nlist.Initialize();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// Text without letter case (e.g. Persian script) is matched against the Persian name, otherwise the English one
if (_s.toLowerCase().equals(_s.toUpperCase())) { 
_rs.setObject((android.database.Cursor)(_database.ExecQuery2("SELECT id,NameEn,NameFa  FROM drugs WHERE lower(NameFa) GLOB ? ORDER BY NameFa LIMIT 20  COLLATE NOCASE;", new String[] {"*"+_s.toLowerCase()+"*"})));
 }else {
_rs.setObject((android.database.Cursor)(_database.ExecQuery2("SELECT id,NameEn,NameFa  FROM drugs WHERE lower(NameEn) GLOB ? ORDER BY NameEn LIMIT 20  COLLATE NOCASE;", new String[] {"*"+_s.toLowerCase()+"*"})));
 };
while (_rs.NextRow()) {
ir.landalin.midwife.db._topic _t = new ir.landalin.midwife.db._topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sName = _rs.GetString("NameEn");
_t.sNamefa = _rs.GetString("NameFa");
_nlist.Add((Object)(_t));
 }
;
_rs.Close();
return _nlist;
}
/**
 * Must run before any query method, because it is what opens _database.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Copy the bundled database to internal storage on first run
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.db"))) { 
// Copies only when the file is missing, so an internal copy that already exists is left untouched
// on later runs.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"data.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.db");
 };
// Opens the internal copy. The False argument means the file is not created if it is absent, which
// is why the copy step has to come first.
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data.db",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Lists moraghebat rows, mapping title to sName.
 */
public anywheresoftware.b4a.objects.collections.List  _getmoraghebatlist() throws Exception{
anywheresoftware.b4a.objects.collections.List _nlist = new anywheresoftware.b4a.objects.collections.List();
_nlist.Initialize();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject((android.database.Cursor)(_database.ExecQuery("SELECT id , title  FROM moraghebat")));
while (_rs.NextRow()) {
ir.landalin.midwife.db._topic _t = new ir.landalin.midwife.db._topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sName = _rs.GetString("title");
_nlist.Add((Object)(_t));
 }
;
_rs.Close();
return _nlist;
}
/**
 * Searches moraghebat.title with the same *input* pattern, title ordering and 20-row cap as the
 * other searches.
 */
public anywheresoftware.b4a.objects.collections.List  _searchmoraghebat(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _nlist = new anywheresoftware.b4a.objects.collections.List();
_nlist.Initialize();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
if (_s.toLowerCase().equals(_s.toUpperCase())) { 
_rs.setObject((android.database.Cursor)(_database.ExecQuery2("SELECT  id , title  FROM moraghebat WHERE lower(title) GLOB ? ORDER BY title LIMIT 20  COLLATE NOCASE;", new String[] {"*"+_s.toLowerCase()+"*"})));
 }else {
_rs.setObject((android.database.Cursor)(_database.ExecQuery2("SELECT  id , title  FROM moraghebat WHERE lower(title) GLOB ? ORDER BY title LIMIT 20  COLLATE NOCASE;", new String[] {"*"+_s.toLowerCase()+"*"})));
 };
while (_rs.NextRow()) {
ir.landalin.midwife.db._topic _t = new ir.landalin.midwife.db._topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sName = _rs.GetString("title");
_nlist.Add((Object)(_t));
 }
;
_rs.Close();
return _nlist;
}
/**
 * Reads all columns of ashkaldaro, mapping ashkal to sName, asgkalfa to sNamefa and detail to
 * sdetail.
 */
public anywheresoftware.b4a.objects.collections.List  _getashkaldarolist() throws Exception{
anywheresoftware.b4a.objects.collections.List _nlist = new anywheresoftware.b4a.objects.collections.List();
_nlist.Initialize();
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject((android.database.Cursor)(_database.ExecQuery("SELECT *  FROM ashkaldaro")));
while (_rs.NextRow()) {
ir.landalin.midwife.db._topic _t = new ir.landalin.midwife.db._topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sName = _rs.GetString("ashkal");
_t.sNamefa = _rs.GetString("asgkalfa");
_t.sdetail = _rs.GetString("detail");
_nlist.Add((Object)(_t));
 }
;
_rs.Close();
return _nlist;
}

/**
 * Records the sender and always answers SubNotFound; no sub is dispatched directly here.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
