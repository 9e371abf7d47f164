/*
 * Converts JSON strings to and from java.util.Date, java.sql.Date or Timestamp values. Each
 * constructor fills the shared dateFormats list: the first entry is always a US-locale format and
 * is the only one used for writing, while reading tries every entry in list order and then ISO
 * 8601. DateFormat instances hold mutable state, so write and deserializeToDate lock the list
 * while formatting or parsing. After parsing, read wraps the result in whichever of the three
 * types the constructor validated.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for {@link Date}, {@link Timestamp} and {@link java.sql.Date} values.
 */
public final class DefaultDateTypeAdapter extends TypeAdapter<Date> {

  // Add support multiple deserialization formats
  public final List<DateFormat> dateFormats = new ArrayList<DateFormat>();

  /**
   * Validated through checkDateType in both constructors; read relies on this to choose the
   * returned subtype.
   */
  public final Class<? extends Date> dateType;

  public DefaultDateTypeAdapter(Class<? extends Date> dateType, String datePattern) {
    this.dateType = checkDateType(dateType);
    // The US-locale format goes in first, so that index 0, used by write and toString, gives
    // output that does not depend on the machine's locale.
    dateFormats.add(new SimpleDateFormat(datePattern, Locale.US));
    // A second format in the default locale lets text written in that locale also parse; it is
    // skipped when the default is already US, which would only repeat the first entry.
    if (!Locale.getDefault().equals(Locale.US)) {
      dateFormats.add(new SimpleDateFormat(datePattern));
    }
  }

  public DefaultDateTypeAdapter(Class<? extends Date> dateType, int dateStyle, int timeStyle) {
    this.dateType = checkDateType(dateType);
    dateFormats.add(DateFormat.getDateTimeInstance(
        dateStyle, timeStyle, Locale.US));
    if (!Locale.getDefault().equals(Locale.US)) {
      dateFormats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }
    // Only on Java 9 or later is a third US format from PreJava9DateFormatProvider appended, and
    // because it comes last it is tried only after the other formats fail.
    if (JavaVersion.isJava9OrLater()) {
      dateFormats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(dateStyle, timeStyle));
    }
  }

  /**
   * Checks if the incoming `dateType` is one of the supported ones.
   *
   */
  public static Class<? extends Date> checkDateType(Class<? extends Date> dateType) {
    // The comparison is by identity, so subclasses of the three accepted types are rejected too.
    if (dateType != Date.class && dateType != java.sql.Date.class && dateType != Timestamp.class) {
      throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + dateType);
    }
    return dateType;
  }

  @Override public void write(JsonWriter out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    // Formatting holds the same lock as parsing because the DateFormat objects are shared.
    synchronized (dateFormats) {
      String dateString = dateFormats.get(0).format(value);
      out.value(dateString);
    }
  }

  @Override public Date read(JsonReader in) throws IOException {
    Date date;
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      date = null;
    } else {
      date = deserializeToDate(in.nextString());
      // The string is first parsed to a plain Date, and its millisecond value is then copied into
      // the requested subtype.
      if (dateType == Date.class) {
        // Do nothing
      } else if (dateType == Timestamp.class) {
        date = new Timestamp(date.getTime());
      } else if (dateType == java.sql.Date.class) {
        date = new java.sql.Date(date.getTime());
      } else {
        // This must never happen: dateType is guarded in the constructors
        throw new AssertionError();
      }
    }
    return date;
  }

  /**
   * Parses {@code json} with each configured format in turn, falling back to ISO 8601.
   *
   */
  public final Date deserializeToDate(String json) {
    synchronized (dateFormats) {
      // The first format whose parse succeeds wins, so list order decides which reading applies to
      // ambiguous input; each ParseException just moves on to the next format.
      for (DateFormat dateFormat : dateFormats) {
        try {
          return dateFormat.parse(json);
        } catch (ParseException ignored) {
        }
      }
      try {
        // When no configured format parses the text, ISO 8601 is tried; if that also fails, the
        // original string is reported in a JsonSyntaxException.
        return ISO8601Utils.parse(json, new ParsePosition(0));
      } catch (ParseException e) {
        throw new JsonSyntaxException(json, e);
      }
    }
  }

  @Override public String toString() {
    DateFormat defaultFormat = dateFormats.get(0);
    // Pattern-based formats are shown by their pattern, and any other format by its class name.
    if (defaultFormat instanceof SimpleDateFormat) {
      return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) defaultFormat).toPattern() + ')';
    } else {
      return "DefaultDateTypeAdapter(" + defaultFormat.getClass().getSimpleName() + ')';
    }
  }
}
