package converter.gson;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  private T readBody(ResponseBody body) throws IOException {
    // charStream() opens a reader in the content type's charset once and hands back that same
    // reader on later calls.
    Reader reader = body.charStream();
    JsonReader jsonReader = gson.newJsonReader(reader);
    // The body is closed whether parsing succeeds or throws.
    try {
      return adapter.read(jsonReader);
    } finally {
      body.close();
    }
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    return readBody(value);
  }
}
