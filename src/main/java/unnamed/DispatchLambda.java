/*
 * Packs many unrelated one-argument callbacks into one class selected by kind. invoke(Object)
 * switches on kind and returns a value, or returns Unit for kinds that only check or act on their
 * argument. Kinds 7–12 and 23 delegate to isKindMatch, kinds 15 and 24 to invoke(String), and
 * kinds 18 and 19 to logCorruption. Any throwable raised inside invoke, including checked I/O
 * exceptions from file reading, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.util.ProcessUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public final class DispatchLambda extends Lambda implements Function11 {

  public static final DispatchLambda KIND_0 = new DispatchLambda(0);
  public static final DispatchLambda KIND_1 = new DispatchLambda(1);
  public static final DispatchLambda KIND_2 = new DispatchLambda(2);
  public static final DispatchLambda KIND_3 = new DispatchLambda(3);
  public static final DispatchLambda KIND_4 = new DispatchLambda(4);
  public static final DispatchLambda KIND_5 = new DispatchLambda(5);
  public static final DispatchLambda KIND_6 = new DispatchLambda(6);
  public static final DispatchLambda KIND_7 = new DispatchLambda(7);
  public static final DispatchLambda KIND_8 = new DispatchLambda(8);
  public static final DispatchLambda KIND_9 = new DispatchLambda(9);
  public static final DispatchLambda KIND_10 = new DispatchLambda(10);
  public static final DispatchLambda KIND_11 = new DispatchLambda(11);
  public static final DispatchLambda KIND_12 = new DispatchLambda(12);
  public static final DispatchLambda KIND_13 = new DispatchLambda(13);
  public static final DispatchLambda KIND_14 = new DispatchLambda(14);
  public static final DispatchLambda KIND_15 = new DispatchLambda(15);
  public static final DispatchLambda KIND_16 = new DispatchLambda(16);
  public static final DispatchLambda KIND_17 = new DispatchLambda(17);
  public static final DispatchLambda KIND_18 = new DispatchLambda(18);
  public static final DispatchLambda KIND_19 = new DispatchLambda(19);
  public static final DispatchLambda KIND_20 = new DispatchLambda(20);
  public static final DispatchLambda KIND_22 = new DispatchLambda(22);
  public static final DispatchLambda KIND_23 = new DispatchLambda(23);
  public static final DispatchLambda KIND_24 = new DispatchLambda(24);
  public static final DispatchLambda KIND_25 = new DispatchLambda(25);
  public static final DispatchLambda KIND_26 = new DispatchLambda(26);
  public static final DispatchLambda KIND_27 = new DispatchLambda(27);
  public static final DispatchLambda KIND_29 = new DispatchLambda(29);

	public final int kind;

	public DispatchLambda(int kind) {
		// The arity of one matches invoke(Object).
		super(1);
		this.kind = kind;
	}

	/**
	 * Logs a warning that names the current process: kind 18 uses the sessions message and tag,
	 * and every other kind uses the settings ones. Both branches return ll4(true).
	 */
	public final ll4 logCorruption(CorruptionException ex) {
    String processName = "";
    switch (this.kind) {
      case 18: {
		Intrinsics.checkNotNullParameter(ex, "ex");
		StringBuilder message = new StringBuilder("CorruptionException in sessions DataStore in ");
		int i = Build.VERSION.SDK_INT;
		// API 33 and up uses Process.myProcessName. On 28 to 32 Application.getProcessName is
		// tried first. Below 28, or when that gives null, ProcessUtils is asked, and a null answer
		// there leaves processName as it was.
		if (i >= 33) {
		  processName = android.os.Process.myProcessName();
		  Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
		} else {
		  String name;
		  if (i < 28 || (name = Application.getProcessName()) == null) {
			name = ProcessUtils.getMyProcessName();
			if (name != null) {
			  processName = name;
			}
		  } else {
			processName = name;
		  }
		}
		Log.w("FirebaseSessionsRepo", message.append(processName).append('.').toString(), ex);
		return new ll4(true);
      }
      default: {
		Intrinsics.checkNotNullParameter(ex, "ex");
		StringBuilder message = new StringBuilder("CorruptionException in settings DataStore in ");
		int i = Build.VERSION.SDK_INT;
		if (i >= 33) {
		  processName = android.os.Process.myProcessName();
		  Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
		} else {
		  String name;
		  if (i < 28 || (name = Application.getProcessName()) == null) {
			name = ProcessUtils.getMyProcessName();
			if (name != null) {
			  processName = name;
			}
		  } else {
			processName = name;
		  }
		}
		Log.w("SessionsSettings", message.append(processName).append('.').toString(), ex);
		return new ll4(true);
      }
    }
  }

  /**
   * Type test per kind: 7, 8, 11 and 12 accept Strings, 9 and 10 accept Numbers, and every other
   * kind (23 from invoke) is true only for null. For example, kind 9 with Integer 5 gives true,
   * and kind 7 with 5 gives false.
   */
  public final Boolean isKindMatch(Object value) {
	Boolean isString;
	switch (this.kind) {
	  case 7:
	  case 8:
		isString = value instanceof String;		
		break;
	  case 9:
	  case 10:
		isString = value instanceof Number;
		break;
	  case 11:
	  case 12:
		isString = value instanceof String;
		break;
	  default:
		isString = value == null;
	}
	return isString;
  }

  /**
   * Kind 15 maps a key to a name-based UUID string; every other kind null-checks the string and
   * returns it unchanged.
   */
  public final String invoke(String str) {
	switch (this.kind) {
	  case 15:
		Intrinsics.checkNotNullParameter(str, "key");
		UUID uuid = null;
		try {
		  byte[] bytes = str.getBytes(Charsets.UTF_8);
		  Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
		  // nameUUIDFromBytes derives a type 3 UUID from an MD5 digest of the bytes, so equal keys
		  // always give equal strings.
		  uuid = UUID.nameUUIDFromBytes(bytes);
		} catch (InternalError unused) {
		  String.valueOf(str.hashCode());
		  uuid = null;
		}
		String name = uuid == null ? null : uuid.toString();
		// uuid is null only after InternalError. Then a key whose hashCode is 42 returns "42".
		return name == null ? String.valueOf(str.hashCode()) : name;
    }
	Intrinsics.checkNotNullParameter(str, "line");
	return str;
  }

  @Override
  public final Object invoke(Object arg0) {
	// The try lets checked exceptions from the file cases escape through sneakyThrow without a
	// throws clause.
	try {
	  Unit unit = Unit.INSTANCE;
	  switch (this.kind) {
		case 0:
		  View view = (View) arg0;
		  Intrinsics.checkNotNullParameter(view, "view");
		  // A missing tag, or a tag of another type, yields null.
		  Object viewTreeOwner = view.getTag(wg5.view_tree_saved_state_registry_owner);
		  return viewTreeOwner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) viewTreeOwner : null;
		case 1:
		  Named named = (NamedItem) arg0;
		  Intrinsics.checkNotNullParameter(named, "it");
		  return named.getName();
		case 2:
		  ((Field) arg0).setAccessible(true);
		  break;
		case 3:
		  Intrinsics.checkNotNullParameter((Candidate) arg0, "it");
		  // Always answers No, whatever the candidate, after a null check.
		  return Decision.No;
		case 4:
		  Intrinsics.checkNotNullParameter((String) arg0, "it");
		  break;
		case 5:
		  JSONObject inApp = (JSONObject) arg0;
		  Intrinsics.checkNotNullParameter(inApp, "inApp");
		  // A missing or non-numeric priority falls back to 1.
		  return Integer.valueOf(inApp.optInt("priority", 1));
		case 6:
		  JSONObject json = (JSONObject) arg0;
		  Intrinsics.checkNotNullParameter(json, "inApp");
		  // The fallback is the current time in whole seconds; for example, 12,345 ms gives "12".
		  arg0 = json.optString("ti", String.valueOf(new Date().getTime() / 1000));
		  Intrinsics.checkNotNullExpressionValue(arg0, "inApp.optString(Constant\u2026.time / 1000).toString())");
		  return arg0;
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 23:
		  return isKindMatch(arg0);
		case 13: {
		  File file = (File) arg0;
		  Bitmap bitmap = null;
		  // A null file, a missing file or an undecodable image all return null.
		  if (file != null) {
			boolean success = false;
			if (file.exists()) {
			  BitmapFactory.Options options = new BitmapFactory.Options();
			  // A bounds-only decode reads just the header. An outWidth or outHeight of -1 means
			  // the file cannot be decoded, so the full decode is skipped.
			  options.inJustDecodeBounds = true;
			  BitmapFactory.decodeFile(file.getPath(), options);
			  if (options.outWidth != -1 && options.outHeight != -1) {
				success = true;
			  }
			}
			if (success) {
			  // decodeFile can still return null here if the full decode fails.
			  bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			}
		  }
		  return bitmap;
		}
		case 14: {
		  File file = (File) arg0;
		  byte[] result = null;
		  if (file != null) {
			FileInputStream input = new FileInputStream(file);
			byte[] bytes;
			try {
			  long length = file.length();
			  // A Java array holds at most Integer.MAX_VALUE bytes, so a longer file fails before
			  // allocation.
			  if (length > 2147483647L) {
				throw new OutOfMemoryError("File " + file + " is too big (" + length
					+ " bytes) to fit in memory.");
			  }
			  int size = (int) length;
			  bytes = new byte[size];
			  int remaining = size;
			  int offset = 0;
			  // read may return fewer bytes than requested, so the loop keeps filling until size
			  // bytes are read or the stream ends.
			  while (remaining > 0) {
				int count = input.read(bytes, offset, remaining);
				if (count < 0) {
				  break;
				}
				remaining -= count;
				offset += count;
			  }
			  // The stream ended early, so the array is trimmed to what was read; size 100 with 60
			  // bytes read gives a 60-byte array.
			  if (remaining > 0) {
				bytes = Arrays.copyOf(bytes, offset);
				Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(this, newSize)");
			  } else {
				// The file grew while reading: collect the rest and append it.
				int num = input.read();
				// A -1 here means the file held exactly size bytes, and the array is kept as is.
				if (num != -1) {
				  mz1 buffer = new mz1();
				  buffer.write(num);
				  ByteStreamsKt.copyTo(input, buffer, 8192);
				  int newSize = buffer.size() + size;
				  // An int overflow wraps the sum negative, which is treated as too big.
				  if (newSize < 0) {
					throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
				  }
				  byte[] extra = buffer.a();
				  bytes = Arrays.copyOf(bytes, newSize);
				  Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(this, newSize)");
				  ps.t0(size, 0, buffer.size(), extra, bytes);
				}
			  }
			} catch (Throwable th) {
			  try {
				throw th;
			  } finally {
				CloseableKt.closeFinally(input, th);
			  }
			}
			// The normal path closes the stream with no pending throwable; the catch path closes
			// it while rethrowing.
			CloseableKt.closeFinally(input, null);
			result = bytes;
		  }
		  return result;
		}
		case 15:
		  return invoke((String) arg0);
		case 16:
		  Intrinsics.checkNotNullParameter((Receiver) arg0, "$this$null");
		  break;
		case 17: {
		  long value = ((dq0) arg0).a_3;
		  long composite = androidx.compose.ui.graphics.a.i(dr6.a_3, value);
		  return new dq0(composite);
		}
		case 18:
		case 19:
		  return logCorruption((CorruptionException) arg0);
		case 20:
		  Iterable iterable = (Iterable) arg0;
		  Intrinsics.checkNotNullParameter(iterable, "it");
		  return iterable.iterator();
		// Kinds 21, 22 and 27 return their argument unchanged.
		case 21:
		case 22:
		  return arg0;
		case 24:
		  return invoke((String) arg0);
		case 25:
		  // Returns the element when it is a TextElement and null otherwise; kind 26 does the same
		  // for ImageElement.
		  if (!((Element) arg0 instanceof TextElement)) arg0 = null;
		  TextElement textElement = (TextElement) arg0;
		  return textElement;
		case 26:
		  if (!((Element) arg0 instanceof ImageElement)) arg0 = null;
		  ImageElement imgElement = (ImageElement) arg0;
		  return imgElement;
		case 27:
		  return arg0;
		case 28:
		  Throwable th = (Throwable) arg0;
		  return null;
		default:
		  // Every kind not listed, including 29, only null-checks its argument and returns Unit.
		  Intrinsics.checkNotNullParameter((Scope) arg0, "$this$null");
		  break;
	  }
	  // Reached only from the cases that break: 2, 4, 16 and default.
	  return unit;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The return type lets callers write throw sneakyThrow(t); the method itself never returns
    // normally.
    throw (T) thrown;
  }
}
