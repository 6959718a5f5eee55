package m2;

/** Stand-in for DataTransport's encoding type; only referenced as u2.o_2.q. */
public final class a_2 {
}
