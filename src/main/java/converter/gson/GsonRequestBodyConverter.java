/*
 * Serializes a value into a JSON request body using the Gson type adapter the factory chose for
 * the declared type, encoding the text as UTF-8 and labelling the body application/json.
 */
package converter.gson;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  // Writes the value as UTF-8 JSON into a buffer and wraps it as a request body.
  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    // newJsonWriter applies the Gson instance's settings, such as null serialization and pretty
    // printing.
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the OutputStreamWriter into the buffer; reading the bytes before this could
    // lose text still held in the writer.
    jsonWriter.close();
    // readByteString drains the buffer into an immutable snapshot that becomes the body's content.
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
