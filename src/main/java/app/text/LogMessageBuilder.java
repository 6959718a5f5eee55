/*
 * A thin wrapper over one StringBuilder: the constructor or startWith seeds it, and each append
 * adds to it and returns the same object so calls chain.
 */
package app.text;

/**
 * Builds a log or link text from a fixed start and appended parts.
 */
public final class LogMessageBuilder {

    public final StringBuilder builder;

    public LogMessageBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static LogMessageBuilder startWith(String start) {
        return new LogMessageBuilder(start);
    }

    public LogMessageBuilder append(String part) {
        builder.append(part);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
