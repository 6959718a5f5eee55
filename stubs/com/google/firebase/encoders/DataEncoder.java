package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

/** Stand-in for Firebase's DataEncoder: writes an object as JSON. */
public interface DataEncoder {
    void encode(Object value, Writer writer) throws IOException;
}
