package converter.gson;

import a.l;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.ae;
import okhttp3.av;
import okhttp3.internal.p;

final class GsonResponseBodyConverter<T> implements l<av, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  private T readBody(av body) throws IOException {
    Gson gson = this.gson;
    Reader reader;
    // A reader already stored on the body is reused rather than opening a second one over the same
    // stream.
    if (body.a != null)
      reader = body.a;
    else {
      // Open a reader using the content type's charset, falling back to the default one
      InputStream stream = body.c().e();
      ae contentType = body.a();
      Charset charset = p.c;
      if (contentType != null && contentType.b != null) {
        // An unknown or malformed charset name throws here, before anything is read.
        charset = Charset.forName(contentType.b);
      }
      reader = new InputStreamReader(stream, charset);
      // Stored on the body so a later read finds the same reader.
      body.a = reader;
    }
    JsonReader jsonReader = gson.newJsonReader(reader);
    // The body is closed whether parsing succeeds or throws.
    try {
      return adapter.read(jsonReader);
    } finally {
      body.close();
    }
  }

  @Override
  public T a(av value) throws IOException {
    return readBody(value);
  }
}
