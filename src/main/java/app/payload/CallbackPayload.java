package app.payload;

/**
 * The result handed to ResultCallback.onResult; nothing reads a member of it.
 */
public class CallbackPayload {
}
