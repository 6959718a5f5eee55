package u2;

/** Stand-in for DataTransport's client-health source. */
public interface c_2 {
    Object c();
}
