package converter.gson;

import a.l;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.ae;
import okhttp3.aq;

import okio.f;
import okio.g;

final class GsonRequestBodyConverter<T> implements l<T, aq> {
  private static final ae MEDIA_TYPE = ae.a("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  // Writes the value as UTF-8 JSON into a buffer and wraps it as a request body.
  @Override public aq a(T value) throws IOException {
    f buffer = new f();
    // Encodes as UTF-8 to match the charset named in MEDIA_TYPE; the two must change together.
    Writer writer = new OutputStreamWriter(new g(buffer), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes characters still held in the writer; reading the buffer before this could
    // yield a truncated body.
    jsonWriter.close();
    return aq.a(MEDIA_TYPE, buffer.m());
  }
}
