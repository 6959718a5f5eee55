package i6;

/** Stand-in for Firebase's Provider: a value that may arrive later. */
public interface b_2 {
    Object get();
}
