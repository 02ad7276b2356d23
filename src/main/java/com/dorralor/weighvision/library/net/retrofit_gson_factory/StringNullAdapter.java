/*
 * Gson adapter for String that reads JSON null as "" but writes a Java null as JSON null, so a
 * read-write round trip does not keep null.
 */
package com.dorralor.weighvision.library.net.retrofit_gson_factory;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/*
 * 功能:String 解析器, JSON 的 null 读成 ""
 */
public class StringNullAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed, or the reader would still be positioned on it.
            reader.nextNull();
            return "";
        }
        // Also accepts a number token and returns its text; for example, 12 becomes "12".
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }
}
