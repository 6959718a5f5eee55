package f6;

import java.io.IOException;
import java.io.Writer;

/** Stand-in for Firebase's data encoder: writes an object as JSON. */
public interface d_2 {
    void a(Object value, Writer writer) throws IOException;
}
