// Stand-in for the KeyValueStore library: an SQLite key/value file holding B4A types, encrypted
// with a password (AES/CBC, PBKDF2 key). Written from the app's calls.
package b4a.example3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.BA;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class keyvaluestore {
	private static final byte[] SALT = "keyvaluestore-salt".getBytes(StandardCharsets.UTF_8);
	File file;

	public String _initialize(BA ba, String dir, String fileName) {
		file = new File(dir, fileName);
		open().close();
		return "";
	}

	private SQLiteDatabase open() {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
		return db;
	}

	private static Cipher cipher(int mode, String password, byte[] iv) throws Exception {
		SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
		byte[] key = f.generateSecret(new PBEKeySpec(password.toCharArray(), SALT, 10000, 256)).getEncoded();
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return c;
	}

	/** Stores the type's class name and public fields as JSON, encrypted; the IV leads the blob. */
	public String _putencrypted(String key, Object value, String password) throws Exception {
		JSONObject fields = new JSONObject();
		for (Field f : value.getClass().getFields()) {
			if (!Modifier.isStatic(f.getModifiers()))
				fields.put(f.getName(), f.get(value));
		}
		JSONObject json = new JSONObject().put("class", value.getClass().getName()).put("fields", fields);
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		byte[] data = cipher(Cipher.ENCRYPT_MODE, password, iv).doFinal(json.toString().getBytes(StandardCharsets.UTF_8));
		byte[] blob = Arrays.copyOf(iv, 16 + data.length);
		System.arraycopy(data, 0, blob, 16, data.length);
		SQLiteDatabase db = open();
		try {
			db.execSQL("INSERT OR REPLACE INTO main(key, value) VALUES(?, ?)", new Object[] {key, blob});
		} finally {
			db.close();
		}
		return "";
	}

	/** A new instance of the stored type with its fields restored, or null when the key is missing. */
	public Object _getencrypted(String key, String password) throws Exception {
		byte[] blob;
		SQLiteDatabase db = open();
		try (Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {key})) {
			if (!c.moveToFirst())
				return null;
			blob = c.getBlob(0);
		} finally {
			db.close();
		}
		byte[] data = cipher(Cipher.DECRYPT_MODE, password, Arrays.copyOf(blob, 16)).doFinal(blob, 16, blob.length - 16);
		JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
		Object o = Class.forName(json.getString("class")).getDeclaredConstructor().newInstance();
		JSONObject fields = json.getJSONObject("fields");
		// Only public non-static int, boolean and String fields are restored here, and any other
		// field type is skipped, unlike the library, which stores the whole value with
		// B4XSerializator.
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()) || !fields.has(f.getName()))
				continue;
			Class<?> t = f.getType();
			String n = f.getName();
			if (t == int.class)
				f.setInt(o, fields.getInt(n));
			else if (t == boolean.class)
				f.setBoolean(o, fields.getBoolean(n));
			else if (t == String.class)
				f.set(o, fields.getString(n));
		}
		return o;
	}
}
