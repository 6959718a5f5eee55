package d6;

import java.io.IOException;

/** Stand-in for Firebase's encoding exception (an I/O failure while writing a request). */
public class c_2 extends IOException {
}
