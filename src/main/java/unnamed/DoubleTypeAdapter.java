/*
 * Reads and writes JSON numbers as a nullable Double, turning a JSON null into a Java null and
 * back.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes nullable JSON numbers as {@link Double}.
 */
public final class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(final JsonWriter out, final Double value) throws IOException {
        // The cast selects the value(Number) overload, which accepts null; the double overload
        // would unbox a null value and throw.
        out.value((Number) value);
    }

    @Override
    public Double read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return in.nextDouble();
    }

}
