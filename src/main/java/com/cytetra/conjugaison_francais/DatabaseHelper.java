package com.cytetra.conjugaison_francais;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Serves a prebuilt SQLite file shipped in assets. The file is copied into the app's databases
 * folder and queried through myDataBase.
 */
public  class DatabaseHelper extends SQLiteOpenHelper {

	final private String lng_base = "es";

	//The Android's default system path of your application database.
	String DB_PATH = null;
	private static String DB_NAME = "conj3.db";
	private static String db_words = "words";
	private SQLiteDatabase myDataBase;

	private final Context myContext;

	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
	 * @param context
	 */
	public DatabaseHelper(Context context) {
		// A stored schema version below 10 makes SQLiteOpenHelper call onUpgrade, which copies the
		// asset again.
		super(context, DB_NAME, null, 10);

		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		Log.e("Path 1", DB_PATH);
		this.myContext = context;
	}

	public void createDataBase() throws IOException {

		boolean dbExist = checkDataBase();

		// A file that opens read-write counts as present. Otherwise an empty database is created
		// first so the databases folder exists, and closed, then the asset is copied over it.
		if (dbExist) {
			//do nothing - database already exist
		} else {
			//By calling this method an empty database will be created into the default system path
			//of your application so we are gonna be able to overwrite that database with our database.
			this.getWritableDatabase();
			this.close();
			try {
				copyDataBase();
			} catch (IOException e) {
				// A copy failure surfaces as an unchecked Error, not as the declared IOException.
				throw new Error("Error copying database");
			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DB_NAME;
			// Any SQLiteException here, for a missing or an unreadable file alike, is treated as
			// no database.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

		} catch (SQLiteException e) {

			//database does't exist yet.

		}

		if (checkDB != null) {
			checkDB.close();
		}

		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
	 * This is done by transferring byte stream.
	 * */
	private void copyDataBase() throws IOException {

		//Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		//transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {

		//Open the database
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

	}

	@Override
	public synchronized void close() {
		// myDataBase is the handle from openDataBase, separate from the helper's own. super.close
		// closes the helper's handle.
		if(myDataBase != null)
			myDataBase.close();

		super.close();

	}


	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("newVersion: ",newVersion+" , "+oldVersion);

		// Copying the asset overwrites the whole file, so favorites stored in it are lost. A copy
		// failure is only printed.
		if (newVersion > oldVersion) {
			try {
				copyDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	//*********
	public Cursor getOneItem(String typegram, String ordergram,int[] levelgram,int selfavgram) {

		// typegram and ordergram are spliced in as table and column names. The join maps m.verbe
		// to an infinitif key; for example, 4 gives 4*4-4+2 = 14. Rows whose column holds '-' are
		// skipped, and limit 1 yields zero or one random row.
		String query = "SELECT i.verbe,i.present, m."+ordergram+" FROM "+typegram+" m inner join infinitif i on i.verbe = m.verbe*m.verbe-m.verbe+2  where i.hist in ("+arr_to_string(levelgram)+") "+(selfavgram == 1?" and i.fav <> '' ":"") +" and m."+ordergram+" <> '-' ORDER BY RANDOM() limit 1";

		Log.i("getOneItem",query);
		Cursor mCursor = myDataBase.rawQuery(query, null);

		return mCursor;

	}

	public  Cursor get_all_verbs(String mod,String sort,String mod_code_all){
		String query = "SELECT i.* ";
		// "all" reads every verb. Any other value is inserted as the hist value, and the verb must
		// also have an information row. The "1=1" lets the fav clause always start with "and".
		if(mod_code_all.equals("all"))
			query += " FROM infinitif i where 1=1 ";
		else
			query +="from infinitif i inner join information info on info.verbe* info.verbe - info.verbe+2 = i.verbe where i.hist="+mod_code_all+" ";
		if(mod.equals("fav"))
			query += "and fav <> '' ";


		// Any sort value other than "az" gives descending order.
		if(sort.equals("az"))
			query += "order by i.present asc";
		else
			query += "order by i.present desc";

		Cursor mCursor = myDataBase.rawQuery(query, null);
		return mCursor;
	}
	public  Cursor  get_info_verbe_by_id(int idx){

		// idx is the infinitif key itself, and every other table matches through
		// verbe*verbe-verbe+2 = idx. A verb missing from any one of the seven tables yields an
		// empty cursor.
		Cursor mCursor = myDataBase.rawQuery("select info.*, i.*, indica.*, subj.*, condi.*, imper.*, partici.* from information info, infinitif i, indicatif indica, subjonctif subj, conditionnel condi, imperatif imper, participe partici where "+
				" info.verbe*info.verbe-info.verbe+2="+idx+" and i.verbe = "+idx+" and indica.verbe*indica.verbe-indica.verbe+2="+idx+" and subj.verbe*subj.verbe-subj.verbe+2="+idx+" and condi.verbe*condi.verbe-condi.verbe+2="+idx+" and imper.verbe*imper.verbe-imper.verbe+2="+idx+" and partici.verbe*partici.verbe-partici.verbe+2="+idx, null);
		return mCursor;
	}

	/**
	 * idx here is the unmapped key. Mode 0 clears the favorite; any other mode stores the current
	 * date-time as the mark.
	 */
	public boolean updateFav(int idx,int mode) {
		// infinitif rows are keyed by idx*idx - idx + 2
		int verbe_key =idx*idx -idx+2;
		ContentValues args = new ContentValues();
		if(mode == 0) {
			args.put("fav", "");
		}else{
			args.put("fav", getDateTime());
		}

		return myDataBase.update("infinitif", args, "verbe =" + verbe_key, null) > 0;
	}

	/**
	 * Favorites are rows whose fav is not the empty string. The cursor holds a single count row.
	 */
	public Cursor getCountFav() {
		Cursor mCursor = myDataBase.rawQuery("SELECT count(*) from infinitif where fav <> ''",null);
		return  mCursor;
	}
	public Cursor getCountFav(int gr) {
		Cursor mCursor = myDataBase.rawQuery("SELECT count(*) from infinitif where fav <> '' and hist="+gr,null);
		return  mCursor;
	}
	public Cursor getCountFavGrSelected(int[] hst_selected) {
		String query = "SELECT count(*) "+"FROM infinitif where hist in ("+arr_to_string(hst_selected)+") and fav <> '' ";
		Cursor mCursor = myDataBase.rawQuery(query,null);
		return  mCursor;
	}
	public static String getDateTime() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date date = new Date();
		return dateFormat.format(date);
	}
	//**********************************
	public String arr_to_string(int[] arr) {
		return Arrays.toString(arr).replace("[", "").replace("]", "");
	}

}
