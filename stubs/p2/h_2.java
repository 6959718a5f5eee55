package p2;

/** Stand-in for DataTransport's transport context (one event destination). */
public class h_2 {
}
